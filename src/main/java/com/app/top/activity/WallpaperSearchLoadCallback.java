/*
 * Finishes a load-more request for the search list. It parses the JSON reply with Gson, walks down
 * to a nested array, appends its rows to the activity's listmap and tells rv's adapter which range
 * was added. The activity's map and listmap1 are overwritten as scratch state on every call, and
 * the map keys come from decodeXorHex.
 */
package com.app.top.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperSearchLoadCallback extends ResponseCallback {
    public final WallpaperSearchActivity activity;

    @Override
    public void onSuccess(int requestCode, Object data) {
        final String s = (String) data;
        // Runs before parsing, so the load-more state ends as a success even when the reply is
        // malformed.
        activity.binding.srl.finishLoadMore(true);
        try {
            WallpaperSearchActivity.setMap(activity, new Gson().fromJson(s, new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            // The toJson/fromJson round trip rebuilds the nested value as a HashMap. A missing key
            // leaves map null, so the next get throws a NullPointerException that the catch logs.
            WallpaperSearchActivity.setMap(activity, new Gson().fromJson(new Gson().toJson(WallpaperSearchActivity.getMap(activity).get(decodeXorHex("186667"))), new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            WallpaperSearchActivity.setListmap1(activity, new Gson().fromJson(new Gson().toJson(WallpaperSearchActivity.getMap(activity).get(decodeXorHex("1d677c716d60606466"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            WallpaperSearchActivity.getListmap(activity).addAll(WallpaperSearchActivity.getListmap1(activity));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // The start is the new size minus the page size: 20 rows plus a page of 10 gives
            // position 20 and count 10, so this call must follow addAll.
            Objects.requireNonNull(activity.binding.rv.getAdapter()).notifyItemRangeInserted(WallpaperSearchActivity.getListmap(activity).size() - WallpaperSearchActivity.getListmap1(activity).size(), WallpaperSearchActivity.getListmap1(activity).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        activity.binding.srl.finishLoadMore(false);
    }

    /**
     * Reads pairs of lowercase hex digits as bytes, undoes a chained XOR and decodes the result as
     * UTF-8. Any other digit yields indexOf -1 and a wrong byte.
     */
    public static String decodeXorHex(String hexString) {
        try {
            byte[] bytes = new byte[hexString.length() / 2];
            byte key = 0x71;
            char[] chars = hexString.toCharArray();

            // 将16进制字符串转换为字节数组
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[2 * i]) << 4)
                        | "0123456789abcdef".indexOf(chars[2 * i + 1]));
            }
            byte prevByte;

            // 异或反算：使用前一个已还原的字节和密钥进行异或
            bytes[0] = (byte) (bytes[0] ^ 0x6a); // 第一个字节与初始值异或
            prevByte = bytes[0]; // 保存当前字节供下一轮使用

            // Each byte needs the restored byte before it: "6b71" gives 0x6b^0x6a=0x01, then
            // 0x71^0x01^0x71=0x01.
            for (int i = 1; i < bytes.length; i++) {
                // 当前字节与上一个字节和密钥进行异或
                bytes[i] = (byte) (bytes[i] ^ prevByte ^ key);
                prevByte = bytes[i]; // 保存当前字节供下一轮使用
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public WallpaperSearchLoadCallback(WallpaperSearchActivity wallpaperSearchActivity) {
        super(1);
        this.activity = wallpaperSearchActivity;
    }
}
