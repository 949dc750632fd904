/*
 * Handles the first page of the second wallpaper screen. It parses the JSON reply with Gson,
 * descends to a nested array, stores it as the activity's listmap1 and sets a new
 * WallpaperTwoAdapter over it in a three-column grid on rv. The load-more callback later appends
 * to listmap1 and notifies rv's adapter, so it needs this adapter to be in place first.
 */
package com.app.top.activity;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperTwoAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperTwoLoadCallback extends ResponseCallback {
    public final WallpaperTwoActivity activity;

    @Override
    public void onSuccess(int requestCode, Object data) {
        final String s = (String) data;
        // NullPointerException is caught with JsonSyntaxException, so a response without the expected
        // keys is only logged.
        try {
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(s, new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            // Re-serializing the nested value lets Gson rebuild it as a HashMap. A missing key
            // leaves map null, and the next line then throws.
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("601c1d"))), new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            WallpaperTwoActivity.setListmap1(activity, new Gson().fromJson(new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("64181c0d16010906"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // Started before setAdapter so the new rows appear with a transition.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            final BaseAdapter<HashMap<String, Object>> adapter = new WallpaperTwoAdapter(WallpaperTwoActivity.getListmap1(activity));
            adapter.setOnItemClickListener(new SwitchDelegate(10, this));
            // Shows three columns per row; the layout manager and adapter are replaced on each
            // successful first load.
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 3));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // 首次加载无需结束上拉加载状态
    }

    /**
     * Uses the same hex and chained-XOR decoding as the other callbacks, but with key 11 and seed
     * 0x12, so a string encoded for one class decodes differently in another.
     */
    public static String decodeXorHex(String hexString) {
        try {
            byte[] bytes = new byte[hexString.length() / 2];
            byte key = 11;
            char[] chars = hexString.toCharArray();

            // 将16进制字符串转换为字节数组
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[2 * i]) << 4)
                        | "0123456789abcdef".indexOf(chars[2 * i + 1]));
            }
            byte prevByte;

            // 异或反算：使用前一个已还原的字节和密钥进行异或
            bytes[0] = (byte) (bytes[0] ^ 0x12); // 第一个字节与初始值异或
            prevByte = bytes[0]; // 保存当前字节供下一轮使用

            // For "130b", 0x13^0x12 gives 0x01, then 0x0b^0x01^0x0b gives 0x01.
            for (int i = 1; i < bytes.length; i++) {
                // 当前字节与上一个字节和密钥进行异或
                bytes[i] = (byte) (bytes[i] ^ prevByte ^ key);
                prevByte = bytes[i]; // 保存当前字节供下一轮使用
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception, such as the bytes[0] access on an empty input.
        return "";
    }

    public WallpaperTwoLoadCallback(WallpaperTwoActivity wallpaperTwoActivity) {
        super(1);
        this.activity = wallpaperTwoActivity;
    }
}
