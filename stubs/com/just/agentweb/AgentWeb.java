// Stand-in for AgentWeb (com.just.agentweb, not served here): a WebView put in a parent with a progress indicator, on android.webkit.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebCreator webCreator;

    AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes back one page if the WebView can; false when there is no page to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(builder, color);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;
        private final int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        CommonBuilder(AgentBuilder builder, int indicatorColor) {
            this.builder = builder;
            this.indicatorColor = indicatorColor;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Puts the WebView and a thin progress bar above it into the parent. */
        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new AgentWebView(builder.activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            ProgressBar indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            indicator.setMax(100);
            WebChromeClient chrome = webChromeClient != null ? webChromeClient : new WebChromeClient();
            chrome.indicator = indicator;
            WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
            client.blockOtherApps = openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW || interceptUnknownUrl;
            view.setWebChromeClient(chrome);
            view.setWebViewClient(client);
            builder.parent.addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            builder.parent.addView(view, builder.layoutParams);
            return new PreAgentWeb(new AgentWeb(new WebCreator(view)));
        }
    }
}
