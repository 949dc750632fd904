/*
 * Maps a file name to a MIME type by its last extension. mimeTable is built once, at class
 * initialization, from pairs decoded by decode, and getMimeType compares the lowercased suffix
 * against each row's first column. When nothing matches, the default is the value decoded from the
 * same hex as the last row's type.
 */
package com.valdeno.top.utils;

import java.nio.charset.StandardCharsets;

public abstract class MimeTypes {
    /**
     * Each row is {suffix, type}. Every key begins with the hex byte that getMimeType decodes as
     * its separator, and under the chained decoding the first output byte depends only on the
     * first input byte. So each key decodes starting with that separator, matching the substring
     * that getMimeType cuts, which keeps the separator.
     */
    public static final String[][] mimeTable = {
            {decode("0b783172"), decode("537a68646f2579317265")},
            {decode("0b2a6567"), decode("4471746863252b6567")},
            {decode("0b2a747e"), decode("44746579606f6770786364243c7d6f2f2a6a6f737863682f3b74676d6f63672d2976746e647a76")},
            {decode("0b2a7770"), decode("537a68646f253230257b3b297770")},
            {decode("0b2a727a"), decode("537a68646f253230257b607a68646f")},
            {decode("0b296e62"), decode("44746579606f67707863642425697274743c3b6263726169")},
            {decode("0b296a78"), decode("4c616963672f286a78")},
            {decode("0b28"), decode("517478693e3a79686d62")},
            {decode("0b286a687765"), decode("44746579606f67707863642425697274743c3b6263726169")},
            {decode("0b2869646d"), decode("517478693e3a79686d62")},
            {decode("0b287665"), decode("517478693e3a79686d62")},
            {decode("0b2f6e69"), decode("44746579606f677078636424277b617d7873")},
            {decode("0b2f6e697e"), decode("44746579606f677078636424277b617d7873")},
            {decode("0b2e7878"), decode("44746579606f67707863642425697274743c3b6263726169")},
            {decode("0b2d6f6867"), decode("4471746863252c6f6867")},
            {decode("0b2c6b6a"), decode("4c616963672f2d6b6a")},
            {decode("0b2c767076"), decode("44746579606f67707863642432302f767076")},
            {decode("0b2c78"), decode("44746579606f67707863642432302f78767c")},
            {decode("0b23"), decode("517478693e3a79686d62")},
            {decode("0b23797c"), decode("517478693e22797c64")},
            {decode("0b23797c64"), decode("517478693e22797c64")},
            {decode("0b216e76"), decode("44746579606f677078636424206e7272292976746e647a76")},
            {decode("0b216e7272"), decode("517478693e3a79686d62")},
            {decode("0b217f7067"), decode("4c616963672f207f7067")},
            {decode("0b217f72"), decode("4c616963672f207f7067")},
            {decode("0b217c"), decode("44746579606f6770786364243230226e72727775747e7c61")},
            {decode("0b27666d"), decode("517478693e3a79686d62")},
            {decode("0b263b23"), decode("44717468632532302578706777627b")},
            {decode("0b263c30"), decode("44717468632527782130292468707c")},
            {decode("0b263c33"), decode("44717468632527782130292468707c")},
            {decode("0b263c21"), decode("44717468632527782130292468707c")},
            {decode("0b263c24"), decode("537a68646f253c7d6f2f2678706777627b")},
            {decode("0b263c27"), decode("537a68646f253230253c27")},
            {decode("0b26677c"), decode("537a68646f253b61796f6d7a78616d")},
            {decode("0b267827"), decode("447174686325323025787067")},
            {decode("0b267826"), decode("447174686325323025787067")},
            {decode("0b267821"), decode("537a68646f25277821")},
            {decode("0b267876"), decode("44746579606f6770786364243c7d6f2f26787a62787e2528637263786a6a6f677074")},
            {decode("0b267870"), decode("537a68646f2527787067")},
            {decode("0b26787067"), decode("537a68646f2527787067")},
            {decode("0b267872"), decode("537a68646f2527787067")},
            {decode("0b26787236"), decode("537a68646f25277821")},
            {decode("0b26787263"), decode("44717468632527787067")},
            {decode("0b267b71"), decode("44746579606f6770786364243c7d6f2f267b3b277f647d666561")},
            {decode("0b246d65"), decode("447174686325256d65")},
            {decode("0b3b7167"), decode("44746579606f6770786364243a7167")},
            {decode("0b3b7b6c"), decode("4c616963672f3a7b6c")},
            {decode("0b3b6566"), decode("44746579606f6770786364243c7d6f2f267b3b387a7d7772677a63627f")},
            {decode("0b3b6561"), decode("44746579606f6770786364243c7d6f2f267b3b387a7d7772677a63627f")},
            {decode("0b3b67787a"), decode("517478693e3a79686d62")},
            {decode("0b397676"), decode("44746579606f67707863642432303a76763a2b696778677273657364")},
            {decode("0b3974"), decode("517478693e3a79686d62")},
            {decode("0b397a7e71"), decode("4471746863253230387b263a7261686871746863")},
            {decode("0b396377"), decode("44746579606f677078636424386377")},
            {decode("0b387e"), decode("517478693e3a79686d62")},
            {decode("0b3f7076"), decode("44746579606f67707863642432303c7076")},
            {decode("0b3f7678"), decode("44746579606f67707863642432302b696778677273657364")},
            {decode("0b3f6969"), decode("517478693e3a79686d62")},
            {decode("0b3c7372"), decode("44717468632532303f7372")},
            {decode("0b3c7f69"), decode("4471746863253230257b3b3f7f69")},
            {decode("0b3c7f7e"), decode("4471746863253230257b3b3f7f7e")},
            {decode("0b3c6266"), decode("44746579606f6770786364243c7d6f2f267b3b3f7d787c7d")},
            {decode("0b337064"), decode("517478693e3a79686d62")},
            {decode("0b33717a"), decode("44746579606f6770786364243c7d6f2f267b3b2d787e636c")},
            {decode("0b33717a6e"), decode("44746579606f6770786364243c7d6f2f267b3b2d787e636c")},
            {decode("0b31"), decode("44746579606f67707863642432302b69677867727365")},
            {decode("0b31767c"), decode("44746579606f67707863642430767c")},
            {"", decode("0f6060")}
    };

    /**
     * Works like DownloadTaskCallback.decodeXorHex but with keys 37 and 101: the first byte is
     * XORed with 37, and each later byte with 101 and the previous output byte, so raw bytes b0
     * and b1 give b0^37 and (b0^37)^b1^101. Only lowercase hex digits are looked up. Odd-length
     * input drops its last digit, and empty input throws at result[0] and returns an empty string.
     */
    public static String decode(String hexEncoded) {
        try {
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = chars[i * 2];
                int low = chars[i * 2 + 1];
                int hIdx = "0123456789abcdef".indexOf(high);
                int lIdx = "0123456789abcdef".indexOf(low);
                result[i] = (byte) ((hIdx << 4) | lIdx);
            }
            final int XOR_KEY = 37;
            final int CHAIN_KEY = 101;
            byte prev = (byte) (result[0] ^ XOR_KEY);
            result[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ CHAIN_KEY);
                result[i] = prev;
            }
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * name must be non-null, since lastIndexOf is called on it before any check.
     */
    public static String getMimeType(String name) {
        String type = decode("0f6060");
        // Only the last separator counts, so for a name holding two separators just the text from
        // the second one onward is compared.
        int dot = name.lastIndexOf(decode("0b"));
        // A name without the separator gets the default type straight away, without scanning the
        // table.
        if (dot < 0) {
            return type;
        } else {
            // Lowercasing lets mixed-case extensions match the lowercase keys in mimeTable.
            name = name.substring(dot, name.length()).toLowerCase();
            if (name != null && !"".equals(name)) {
                // The scan does not stop at a match, so if a key appeared twice the later row
                // would win.
                for (int i = 0; i < mimeTable.length; ++i) {
                    if (name.equals(mimeTable[i][0])) {
                        type = mimeTable[i][1];
                    }
                }
            }
            return type;
        }
    }
}
