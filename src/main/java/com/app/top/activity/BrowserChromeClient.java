/*
 * Shows each page title that the embedded web view reports in the toolbar of the owning
 * BrowserActivity, after the base client has handled it.
 */
package com.app.top.activity;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class BrowserChromeClient extends WebChromeClient {
    @Override
  public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.activity.binding.toolbar.setTitle(title);
    }

    public BrowserChromeClient(BrowserActivity target) {
        this.activity = target;
    }
    public final BrowserActivity activity;
}
