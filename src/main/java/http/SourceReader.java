package http;

import java.io.IOException;
import java.net.HttpURLConnection;

/** A response as the callback's convert reads it: its headers and its body. */
public class SourceReader {
    public final ResponseBody body;
    private final HttpURLConnection connection;

    SourceReader(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        this.body = new ResponseBody(connection.getInputStream(), MediaType.parse(connection.getContentType()));
    }

    public static String lookupHeader(SourceReader reader, String name) {
        return reader.connection.getHeaderField(name);
    }
}
