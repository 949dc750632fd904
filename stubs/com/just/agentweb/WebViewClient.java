// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served here): keeps links to other apps out when asked to.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean blockOtherApps;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return blockOtherApps && !"http".equals(scheme) && !"https".equals(scheme);
    }
}
