/*
 * Base class for HTTP callbacks that turns a raw response into either two header values or the
 * decoded body text, chosen by the type given to the constructor. The callbacks shown pass 1 and
 * get the body as a String. For text, the charset comes from the Content-Type parameter when it is
 * present and valid, and is UTF-8 otherwise. The response source is closed on both the success
 * path and the failure path.
 */
package com.valdeno.top.utils;

import java.io.IOException;
import java.nio.charset.Charset;

import http.MediaType;
import http.ResponseBody;
import http.SourceReader;

import kotlin.internal.ProgressionUtilKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import converter.ResponseConverter;
import kotlin.io.CloseableKt;
import okio.BufferedSource;
import bytes.ByteStrings;

public abstract class ResponseCallback extends ResponseConverter {
    // 0 reads two response headers, anything else reads the body as text
    public final int type;

    /**
     * Uses the same hex-to-bytes scheme, with 9 for the first byte and 112 for each later byte. It
     * is used here to build header names, and any exception returns an empty string.
     */
    public static String decodeXorHex(String input) {
        try {
            String d = input;
            int n = d.length() / 2;
            char[] c = d.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = (byte) ((("0123456789abcdef".indexOf(c[i*2]) << 4) | "0123456789abcdef".indexOf(c[i*2+1])));
            }
            byte k = (byte) 112;
            b[0] = (byte) (b[0] ^ 9);
            for (int i = 1; i < n; i++) b[i] = (byte) (b[i] ^ b[i-1] ^ k);
            return new String(b, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); return ""; }
    }

    public ResponseCallback(int cbType) {
        this.type = cbType;
    }

    @Override
    public final Object convert(SourceReader reader) throws IOException {
        // Case 0 returns a two-element String array, one value for each decoded header name.
        return switch (type) {
            case 0 ->
                    new String[] {
                            SourceReader.lookupHeader(reader, decodeXorHex("6a7c716a617b6a29297d7965")),
                            SourceReader.lookupHeader(reader, decodeXorHex("6a7c716a617b6a2931797b79636c"))
                    };
            default -> {
                ResponseBody body = reader.body;
                BufferedSource source = body.source();
                String text;
                try {
                    MediaType contentType = body.contentType();
                    Charset charset = Charsets.UTF_8;
                    if (contentType != null) {
                        // names and values alternate; look for the charset parameter
                        String[] namesAndValues = contentType.namesAndValues;
                        // The last even index not beyond length - 1 marks the final name slot. A
                        // length of 4 gives 2, and a length of 0 gives -1, which skips the loop.
                        int last = ProgressionUtilKt.getProgressionLastElement(0, namesAndValues.length - 1, 2);
                        String charsetName = null;
                        if (last >= 0) {
                            // Parameter names are compared case-insensitively, and the loop stops
                            // at the first match or at the last name slot.
                            for (int j = 0; ; j += 2) {
                                if (StringsKt.equals(namesAndValues[j], "charset", true)) {
                                    charsetName = namesAndValues[j + 1];
                                    break;
                                }
                                if (j == last) {
                                    break;
                                }
                            }
                        }
                        Charset parsed;
                        if (charsetName != null) {
                            try {
                                parsed = Charset.forName(charsetName);
                            } catch (IllegalArgumentException e) {
                                parsed = charset;
                            }
                        } else {
                            parsed = charset;
                        }
                        if (parsed != null) {
                            charset = parsed;
                        }
                    }
                    text = source.readString(ByteStrings.selectCharset(source, charset));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(source, e);
                    }
                }
                CloseableKt.closeFinally(source, null);
                yield text;
            }
        };
    }
}
