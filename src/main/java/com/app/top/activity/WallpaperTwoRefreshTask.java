/*
 * Handles a successful refresh response for WallpaperTwoActivity. It parses the JSON into the
 * activity's map, narrows it to a nested object, and stores its list as listmap1. It then rebuilds
 * the grid with a new WallpaperThreeAdapter over that list. The load-more task appends to
 * listmap1, so it depends on this task having set both the list and the adapter.
 */
package com.app.top.activity;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperThreeAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperTwoRefreshTask extends ResponseCallback {
    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String xorCipherHex) {
        try {
            // An odd trailing hex digit is dropped.
            int len = xorCipherHex.length() / 2;
            String characters = "0123456789abcdef";
            char[] charArray = xorCipherHex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int h1 = characters.indexOf(charArray[pos]);
                int h2 = characters.indexOf(charArray[pos + 1]);
                bytes[i] = (byte) ((h1 << 4) | h2);
            }
            byte key = 55;
            // The decoding uses key 55 and first-byte constant 0xf, each later byte XORed with the
            // decoded byte before it.
            bytes[0] = (byte) (bytes[0] ^ 0xf);
            for (int j = 1; j < len; j++) {
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
  public void onSuccess(int arg, Object resultData) {
        String res = (String) resultData;
        // The refresh indicator is closed first, so a parse failure does not leave it spinning.
        activity.binding.srl.finishRefresh(true);
        try {
            Type responseType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(res, responseType));
            Type dataType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            // The round trip through toJson converts Gson's generic nested value into a HashMap.
            String dataJson = new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("7d2021")));
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(dataJson, dataType));
            Type listType = new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType();
            String listJson = new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("78213a372b26262220")));
            // listmap1 is replaced, not cleared, so earlier pages are dropped along with the old
            // adapter below.
            WallpaperTwoActivity.setListmap1(activity, new Gson().fromJson(listJson, listType));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new WallpaperThreeAdapter(WallpaperTwoActivity.getListmap1(activity));
            // Item clicks go to a SwitchDelegate built with code 12 and this task.
            adapter.setOnItemClickListener(new SwitchDelegate(12, this));
            // The grid has two columns and is rebuilt with each refresh.
            activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 2));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
  public void onError() {
        // A failed request closes the refresh indicator with a failure flag and leaves the data
        // untouched.
        activity.binding.srl.finishRefresh(false);
    }

    public WallpaperTwoRefreshTask(WallpaperTwoActivity target) {
        super(1);
        this.activity = target;
    }
    public final WallpaperTwoActivity activity;
}
