/*
 * Handles the reply to a music-list refresh. It first dismisses the shared loading dialog, then
 * reads a nested JSON reply: an object that holds an object that holds the item array. It replaces
 * the fragment's list with the parsed rows and installs a new MusicAdapter over that list. Item
 * clicks and "more" clicks both go to MusicItemClickHandler instances built from this callback.
 * Later load-more replies append to the list set here.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.adapter.MusicAdapter;
import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MusicListRefreshCallback extends ResponseCallback {
    public final MusicListFragment fragment;

    @Override
    public void onSuccess(int code, Object object) {
        String result = (String) object;
        MusicListFragment fragment = this.fragment;
        // The dialog is dismissed before parsing, so it closes whether parsing succeeds or fails.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        try {
            HashMap map3 = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The reply has two levels. The outer key gives an object, and that object's key gives
            // the item array. Each level goes through toJson and then fromJson to reach the target
            // type.
            HashMap map2 = new Gson().fromJson(new Gson().toJson(map3.get(decodeXorHex(""))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            MusicListFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(map2.get(decodeXorHex(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new MusicItemClickHandler(this));
            adapter.setOnMoreClickListener(new MusicItemClickHandler(this));
            // Setting a new adapter redraws the whole list, so no range notification is needed.
            fragment.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }

    /**
     * Uses the same scheme as the other decoders. The byte count is half the input length, the
     * first byte is XORed with 0x14, and each later byte is XORed with its predecessor and 12. An
     * error returns an empty string.
     */
    public static String decodeXorHex(String data) {
        try {
            String input = data;
            byte secretByte = 12;
            byte[] inputBytes = new byte[input.length() / 2];
            String secretChars = "";
            char[] secretArray = input.toCharArray();
            for (int i = 0; i < inputBytes.length; i++) {
                int high = secretChars.indexOf(secretArray[i * 2]) << 4;
                int low = secretChars.indexOf(secretArray[i * 2 + 1]);
                inputBytes[i] = (byte) (high | low);
            }
            inputBytes[0] = (byte) (0x14 ^ inputBytes[0]);
            for (int i = 1; i < inputBytes.length; i++) {
                inputBytes[i] = (byte) (inputBytes[i - 1] ^ inputBytes[i] ^ secretByte);
            }
            return new String(inputBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public MusicListRefreshCallback(MusicListFragment fragment) {
        super(1);

        this.fragment = fragment;
    }
}
