/*
 * An empty WebViewClient subclass that adds no behavior of its own.
 */
package com.app.top.activity;

import com.just.agentweb.WebViewClient;

public final class BrowserWebViewClient extends WebViewClient {

}
