/*
 * Detects a byte order mark at the head of an okio source and consumes it, so that whatever reads
 * the source next starts at the first character and decodes it with the charset the mark names.
 */
package bytes;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.ByteString;

public final class ByteStrings {
    private static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
    private static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
    private static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");

    private ByteStrings() {
    }

    /** The charset a byte order mark at the start names (the mark is skipped), else the given one. */
    public static Charset selectCharset(BufferedSource source, Charset charset) throws IOException {
        // None of the three marks is a prefix of another, so the order of the checks does not
        // change the result; a source shorter than a mark just fails that check.
        if (source.rangeEquals(0, UTF_8_BOM)) {
            source.skip(UTF_8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (source.rangeEquals(0, UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (source.rangeEquals(0, UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        // With no recognised mark the source is left untouched and the caller's charset comes back
        // unchanged.
        return charset;
    }
}
