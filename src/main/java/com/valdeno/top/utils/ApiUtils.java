package com.valdeno.top.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** The base the music requests are built on, and the encoding of the part sent after it. */
public final class ApiUtils {

    /** No code gives it a value, so it stays "" (a request on it fails) until a caller sets it. */
    public static String host = "";

    // UTF-8 URL encoding, so a path with its own query travels as one parameter value.
    public static String encodeQuery(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
