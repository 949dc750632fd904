package com.bumptech.glide;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    /**
     * Decrypts the config: hex text, AES/CBC with PKCS5 padding under the key and iv (UTF-8, filled up with
     * zeros to 16 bytes), read as UTF-8. Text that is not hex throws NumberFormatException; text that does
     * not decrypt gives null.
     */
    public static String decrypt(String hex, String key, String iv) throws UnsupportedEncodingException {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        byte[] keyBytes = key.getBytes("UTF-8");
        byte[] ivBytes = iv.getBytes("UTF-8");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyBytes, Math.max(16, keyBytes.length)), "AES"),
                    new IvParameterSpec(Arrays.copyOf(ivBytes, 16)));
            return new String(cipher.doFinal(data), "UTF-8");
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
