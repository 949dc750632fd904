package http;

import java.util.HashMap;

/** A request: url, headers and params as the callers set them; GET with params as query, or a form POST. */
public class NetRequest {
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public boolean post;

    public NetRequest() {
    }

    public NetRequest(String url, HashMap<String, String> params, HashMap<String, String> headers) {
        this.url = url;
        if (params != null) {
            this.params = params;
        }
        if (headers != null) {
            this.headers = headers;
        }
    }

    public NetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public NetRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /** Throws IllegalArgumentException for a URL that is not http(s). */
    public SearchCall build() {
        return new SearchCall(this);
    }
}
