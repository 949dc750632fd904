// Stand-in for AgentWeb's AgentWebView (com.just.agentweb, not served here): a plain WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }
}
