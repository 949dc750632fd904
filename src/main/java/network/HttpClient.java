package network;

import http.NetRequest;

public final class HttpClient {
    private HttpClient() {
    }

    /** A request whose params go as a form POST. */
    public static NetRequest newRequest() {
        NetRequest request = new NetRequest();
        request.post = true;
        return request;
    }
}
