/*
 * Wraps a response's input stream in one buffered Okio source, made in the constructor, and keeps
 * the response's media type beside it for converters.
 */
package http;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

public class ResponseBody {
    private final BufferedSource source;
    private final MediaType contentType;

    ResponseBody(InputStream stream, MediaType contentType) {
        this.source = Okio.buffer(Okio.source(stream));
        this.contentType = contentType;
    }

    public BufferedSource source() {
        return source;
    }

    public MediaType contentType() {
        return contentType;
    }
}
