/*
 * Parses only a Content-Type header's parameters into alternating names and values; the media type
 * before the first semicolon is dropped.
 */
package http;

import java.util.ArrayList;
import java.util.List;

/** A Content-Type: its parameters as names and values in turn (charset=utf-8 gives {"charset", "utf-8"}). */
public class MediaType {
    public final String[] namesAndValues;

    private MediaType(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * A null header gives null, and "text/plain" gives an empty array. Pieces with no '=' or a
     * leading '=' are skipped and quotes are removed from values, so text/html; charset="utf-8"
     * yields {charset, utf-8}.
     */
    static MediaType parse(String header) {
        if (header == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        String[] pieces = header.split(";");
        for (int i = 1; i < pieces.length; i++) {
            int eq = pieces[i].indexOf('=');
            if (eq > 0) {
                parts.add(pieces[i].substring(0, eq).trim());
                parts.add(pieces[i].substring(eq + 1).trim().replace("\"", ""));
            }
        }
        return new MediaType(parts.toArray(new String[0]));
    }
}
