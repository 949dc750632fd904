// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served here): only how links to other apps are treated.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
