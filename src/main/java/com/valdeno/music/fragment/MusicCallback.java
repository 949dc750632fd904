/*
 * Handles the song-search response the same way the chart callback does. The differences are that
 * it installs a MusicAdapter with MusicMoreClickHandler listeners and decodes with its own
 * constants: 0x5b for the first byte and 77 afterwards. MusicMoreClickHandler decodes all its keys
 * through this class's decodeXorHex, so changing either constant affects both classes. The loading
 * dialog is dismissed on success and on error alike.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.adapter.MusicAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MusicCallback extends ResponseCallback {
    public final MusicListFragment fragment;

    public static String decodeXorHex(String hex) {
        try {
            // Same steps as the chart decoder: hex pairs become bytes, then a chained XOR makes
            // each byte after the first depend on the previous decoded byte. An empty input throws
            // inside the try and returns an empty string.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                int index = i * 2;
                data[i] = (byte) ((("0123456789abcdef".indexOf(chars[index]) << 4))|
                        "0123456789abcdef".indexOf(chars[index + 1]));
            }

            byte key = ((byte) 77);
            byte prev = (byte) (data[0] ^ 0x5b);
            data[0] = prev;

            for (int i = 1; i < len; i++) {
                byte current = (byte) (data[i] ^ prev);
                data[i] = (byte) (current ^ key);
                prev = data[i];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public MusicCallback(MusicListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object obj) {
        String response = (String) obj;
        final MusicListFragment fragment = this.fragment;
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        final Gson gsonHelper = new Gson();

        try {
            // Only JsonSyntaxException and NullPointerException are caught. Any other runtime
            // exception, such as a failed cast, still propagates.
            Map<String, Object> map = (HashMap<String, Object>) gsonHelper.fromJson(response, new SongSearchMapToken().getType());
            // The field's value is re-serialized and parsed with a list token, so the rows come
            // out as HashMaps.
            response = gsonHelper.toJson(map.get(decodeXorHex("3a4e5c5248574a")));
            ArrayList<HashMap<String, Object>> indexList = (ArrayList<HashMap<String, Object>>) gsonHelper.fromJson(
                    response, new SongSearchListToken().getType()
            );
            MusicListFragment.setListmap(fragment, indexList);
            // This is called before setAdapter, so swapping in the new adapter is animated.
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            // These are two separate handler instances, but both hold this callback, so both read
            // the fragment's current list.
            adapter.setOnItemClickListener(new MusicMoreClickHandler(this));
            adapter.setOnMoreClickListener(new MusicMoreClickHandler(this));
            fragment.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }
}
