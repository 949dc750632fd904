/*
 * Holds a constant initState of 0 and, when the class is first initialized, runs decodeXor on two
 * hex strings. decodeXor reads hex pairs as bytes and applies a chained XOR whose first byte uses
 * key 94 and whose later bytes use key 3, the same scheme as DownloadTaskCallback.decodeXorHex but
 * with other keys.
 */
package com.valdeno.top.utils;

import java.nio.charset.StandardCharsets;

public abstract class HexXorDecoder {
    public static final int initState;

    static {
        initState = 0;
        decodeXor("1f320326221e06");
        decodeXor("1f10180b1d0f180a1014190c011419170d1f");
    }

    public static void decodeXor(String hexEncoded) {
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
            final int XOR_KEY = 94;
            final int CHAIN_KEY = 3;
            byte prev = (byte) (result[0] ^ XOR_KEY);
            result[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ CHAIN_KEY);
                result[i] = prev;
            }
            new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
