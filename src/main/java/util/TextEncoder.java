package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Text as it goes into a URL: URL-encoded as UTF-8. */
public final class TextEncoder {
    private TextEncoder() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
