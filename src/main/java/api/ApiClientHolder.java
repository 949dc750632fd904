package api;

import http.NetRequest;

/** Hands out the requests of the folder listing; the caller sets url, headers, params and post. */
public final class ApiClientHolder {
    private ApiClientHolder() {
    }

    public static NetRequest createRequest() {
        return new NetRequest();
    }
}
