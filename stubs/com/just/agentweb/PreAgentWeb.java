// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, not served here): the built AgentWeb before its first page.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the page; a null URL loads nothing. */
    public AgentWeb go(String url) {
        if (url != null) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
