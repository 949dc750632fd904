package text;

import android.net.Uri;

/** A link as found in a response, its %-escapes decoded. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String decodeText(String text) {
        return Uri.decode(text);
    }
}
