/*
 * Appends each further page on the second wallpaper screen. It parses the JSON reply with Gson,
 * reaches a nested array, adds its rows to the activity's listmap1 and notifies rv's adapter of
 * the inserted range. listmap holds the fetched page and map is overwritten on every call; both
 * outcomes close the refresh layout's load-more state.
 */
package com.app.top.activity;

import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperTwoLoadMoreCallback extends ResponseCallback {
    public final WallpaperTwoActivity activity;

    @Override
    public void onSuccess(int requestCode, Object data) {
        final String s = (String) data;
        // Runs before parsing, so a malformed page still ends load-more as a success.
        activity.binding.srl.finishLoadMore(true);
        try {
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(s, new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("1c0908"))), new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            // The page goes into listmap, not listmap1, so the rows already shown are kept.
            WallpaperTwoActivity.setListmap(activity, new Gson().fromJson(new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("1908131e020f0f0b09"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            WallpaperTwoActivity.getListmap1(activity).addAll(WallpaperTwoActivity.getListmap(activity));
            // With 30 rows after a page of 12, the insert starts at 18 with count 12. If rv has no
            // adapter, requireNonNull throws and the catch logs it.
            Objects.requireNonNull(activity.binding.rv.getAdapter()).notifyItemRangeInserted(WallpaperTwoActivity.getListmap1(activity).size() - WallpaperTwoActivity.getListmap(activity).size(), WallpaperTwoActivity.getListmap(activity).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        activity.binding.srl.finishLoadMore(false);

    }

    public static String decodeXorHex(String hexString) {
        try {
            int length = hexString.length() / 2;
            byte[] bytes = new byte[length];
            char[] hexChars = hexString.toCharArray();

            byte key = 0x1e;
            // Seeds the first byte, then carries the last restored byte.
            byte previousByte = 0x6e; // 初始异或值

            // 将16进制字符串转换为字节数组
            for (int i = 0; i < length; i++) {
                int highNibble = "0123456789abcdef".indexOf(hexChars[2 * i]) << 4;
                int lowNibble = "0123456789abcdef".indexOf(hexChars[2 * i + 1]);
                bytes[i] = (byte) (highNibble | lowNibble);
            }

            // 异或反算
            bytes[0] = (byte) (previousByte ^ bytes[0]);
            previousByte = bytes[0];
            // Each later byte becomes its encoded value XOR the previous restored byte XOR key:
            // "6f1e" gives 0x6f^0x6e=0x01, then 0x1e^0x01^0x1e=0x01.
            for (int i = 1; i < length; i++) {
                if (i == length - 1) {
                    bytes[i] = (byte) (previousByte ^ bytes[i] ^ key);
                    previousByte = bytes[i];
                } else {
                    bytes[i] = (byte) (previousByte ^ bytes[i] ^ key);
                    previousByte = bytes[i];
                }
            }

            // 将字节数组转换为字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned after any exception, such as an empty input failing at bytes[0].
        return "";
    }

    public WallpaperTwoLoadMoreCallback(WallpaperTwoActivity wallpaperTwoActivity) {
        super(1);
        this.activity = wallpaperTwoActivity;
    }
}
