/*
 * Receives the lookup response as text, closes the loading dialog, and derives a file name and a
 * download link from that text and from params. It queues the file with Aria under the storage
 * root, then shows a Snackbar with an action. decodeXorHex turns every hex literal used here into
 * text, and onError only closes the dialog.
 */
package com.valdeno.top.utils;

import android.content.Context;
import android.view.View;

import com.arialyy.aria.core.Aria;

import com.valdeno.music.activity.GenericClickListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.android.material.snackbar.Snackbar;

import storage.StoragePaths;

/**
 * Handles the download request's response. It builds a file name from params and the response text,
 * queues an Aria download and shows a notice.
 */
public final class DownloadTaskCallback extends ResponseCallback {
    public final HashMap params;
    public final Context context;
    public final HashMap infoMap;
    public final View anchorView;

    public DownloadTaskCallback(HashMap params, Context context, HashMap infoMap, View anchorView) {
        super(1);
        this.params = params;
        this.context = context;
        this.infoMap = infoMap;
        this.anchorView = anchorView;
    }

    /**
     * Each pair of lowercase hex digits becomes one byte. The first byte is then XORed with 60,
     * and each later byte with 72 and with the previous output byte, so raw bytes b0 and b1 give
     * b0^60 and (b0^60)^b1^72. The result is read as UTF-8. An odd trailing digit is ignored, and
     * an empty input throws at result[0], which the catch turns into an empty string.
     */
    public static String decodeXorHex(String hexEncoded) {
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
            final int XOR_KEY = 60;
            final int CHAIN_KEY = 72;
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

    @Override
    public final void onSuccess(int code, Object responseBody) {
        // responseBody must be a String, or this cast throws before the dialog is dismissed.
        String html = (String) responseBody;
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();

        // String.valueOf makes a missing key read as the text null. The four replaces run in order
        // on both name parts, swapping two single-byte strings for longer decoded text and
        // deleting two others.
        String firstPart = String.valueOf(params.get(decodeXorHex("5d5b4e55524f")))
                .replace(decodeXorHex("06"), decodeXorHex("d31b6f"))
                .replace(decodeXorHex("03"), decodeXorHex("d31b6b"))
                .replace(decodeXorHex("13"), "")
                .replace(decodeXorHex("40"), "");
        String sep1 = decodeXorHex("11");
        String secondPart = String.valueOf(params.get(decodeXorHex("4f54494161674440")))
                .replace(decodeXorHex("06"), decodeXorHex("d31b6f"))
                .replace(decodeXorHex("03"), decodeXorHex("d31b6b"))
                .replace(decodeXorHex("13"), "")
                .replace(decodeXorHex("40"), "");
        String sep2 = decodeXorHex("12");
        String nameStart = decodeXorHex("5a415557445d01");
        String nameEnd = decodeXorHex("314f");
        // After the two cleaned params values and their separators, the name ends with the text
        // that html holds between nameStart and nameEnd.
        final String fileName = firstPart + sep1 + secondPart + sep2
                + com.bumptech.glide.AppUtils.textBetween(html, nameStart, nameEnd);

        try {
            // Only JsonSyntaxException and NullPointerException are caught here. The notice is shown
            // only after create() returns.
            Aria.download(context)
                    .load(com.bumptech.glide.AppUtils.textBetween(html, decodeXorHex("494f5619"), decodeXorHex("36")))
                    .ignoreCheckPermissions().ignoreFilePathOccupy()
                    .setExtendField(new Gson().toJson(infoMap))
                    .setFilePath(StoragePaths.getRootPath() + decodeXorHex("13")
                            + context.getString(2131755063) + decodeXorHex("138e3e6412037bf6") + fileName)
                    .create();
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(anchorView, decodeXorHex("d91a4d1c19441627620d25701c147b2b1d48102557370141"), 0);
            snackbar.setAction(decodeXorHex("d9244c201376"), new GenericClickListener(11, context));
            snackbar.show();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError() {
        // A failed request only closes the dialog and shows the user no notice.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }
}
