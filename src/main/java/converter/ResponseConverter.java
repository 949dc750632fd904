package converter;

import http.SourceReader;

import java.io.IOException;

/** What a request hands its response to: convert runs off the main thread, the hooks on it. */
public abstract class ResponseConverter {
    public abstract Object convert(SourceReader reader) throws IOException;

    /** The converted response of a request that got a 2xx answer. */
    public abstract void onSuccess(int code, Object data);

    /** The request failed: no connection, an HTTP error, or a response that could not be read. */
    public abstract void onError();
}
