/*
 * Handles the result of a wallpaper search request. On success it parses the JSON body in three
 * steps into the activity's map and item list, then shows the items in a three-column grid. On
 * error it only ends the pull-to-refresh. Both paths end the refresh first, so the indicator stops
 * even when parsing later fails. decodeXorHex supplies the key strings used while parsing.
 */
package com.app.top.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperTwoAdapter;
import com.app.top.base.BaseAdapter;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperSearchCallback extends com.valdeno.top.utils.ResponseCallback {
    public final WallpaperSearchActivity activity;

    public WallpaperSearchCallback(WallpaperSearchActivity activity) {
        super(1);
        this.activity = activity;
    }


    public static String decodeXorHex(String s) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int j = i * 2;
                // Only lowercase hex digits are recognised. Any other character gives indexOf -1
                // and corrupts that byte, and an odd trailing character is ignored.
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[j]) << 4) | "0123456789abcdef".indexOf(chars[j + 1]));
            }
            byte b = '=';
            byte[] result = new byte[length];
            // Each output byte is chained to the one before it: the first is the input XOR 0x4a,
            // and each later one is the previous result XOR the input XOR '=' (0x3d). For example,
            // "4a7d" gives 0x4a^0x4a = 0x00, then 0x00^0x7d^0x3d = 0x40, which is '@'. Empty input
            // throws here, and the catch returns an empty string.
            result[0] = (byte) (bytes[0] ^ 0x4a);
            for (int i = 1; i < length; i++) {
                result[i] = (byte) (result[i - 1] ^ bytes[i] ^ b);
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(int code, Object data) {
        String body = (String) data;
        activity.binding.srl.finishRefresh(true);
        try {
            WallpaperSearchActivity.setMap(activity, new Gson().fromJson(body, new WallpaperSearchMapType11().getType()));
            // The top-level map is replaced by the nested object stored under one key. Writing it
            // back out with toJson and parsing it again turns Gson's generic map into the declared
            // type. The item list is then read from this nested map.
            WallpaperSearchActivity.setMap(activity, new Gson().fromJson(new Gson().toJson(WallpaperSearchActivity.getMap(activity).get(decodeXorHex("382a2b"))), new WallpaperSearchMapType12().getType()));
            WallpaperSearchActivity.setListmap(activity, new Gson().fromJson(new Gson().toJson(WallpaperSearchActivity.getMap(activity).get(decodeXorHex("3c2e2a3b20373f30"))), new WallpaperSearchListType13().getType()));
            // The transition begins before the adapter is set so that the new grid animates in.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());

            BaseAdapter<HashMap<String, Object>> adapter = new WallpaperTwoAdapter(WallpaperSearchActivity.getListmap(activity));

            // Item clicks go to a listener built with this callback, which gives it access to the
            // activity.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SwitchDelegate(8, this));


            // Every successful search creates a new adapter and layout manager, replacing the
            // previous results.
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 3));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            //noinspection CallToPrintStackTrace
            e.printStackTrace();
        }
    }

    @Override
    public final void onError() {
        // On failure the refresh ends unsuccessfully, and the grid keeps whatever it last showed.
        activity.binding.srl.finishRefresh(false);
    }
}
