/*
 * Handles the load-more response for the Lanzou app list. Gson parses the JSON string into a map,
 * the list under one key is appended to the fragment's list, and the adapter is told which range
 * was inserted. A parse or null failure in onSuccess, or a failed request through onError, ends
 * the load-more as failed.
 */
package com.app.top.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.utils.ResponseCallback;

import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class LanzouLoadMoreCallback extends ResponseCallback {

    @Override
    public void onSuccess(int statusCode, Object responseData) {
        String responseString = (String) responseData;
        try {
            // Load-more is marked finished before parsing; if parsing then throws, the catch also
            // calls finishLoadMore(false).
            loader.binding.srl.finishLoadMore(true);
            AppListLanzouFragment.setMap1(loader.fragment, new Gson().fromJson(responseString, new LanzouNextResponseToken().getType()));
            // The value under one key is written back to JSON and read again, which turns it into
            // a list of maps of the type the list adapter binds.
            AppListLanzouFragment.setListmap1(loader.fragment, new Gson().fromJson(new Gson().toJson(AppListLanzouFragment.getMap1(loader.fragment).get(decodeConstant())), new LanzouNextItemsToken().getType()));
            TransitionManager.beginDelayedTransition(loader.binding.rv, new AutoTransition());
            AppListLanzouFragment.getListmap(loader.fragment).addAll(AppListLanzouFragment.getListmap1(loader.fragment));
            // The inserted range starts at the new size minus the added count: 20 items plus 10
            // added gives size 30, start 20 and count 10. A null adapter throws
            // NullPointerException, which the catch handles.
            Objects.requireNonNull(loader.binding.rv.getAdapter()).notifyItemRangeInserted(AppListLanzouFragment.getListmap(loader.fragment).size() - AppListLanzouFragment.getListmap1(loader.fragment).size(), AppListLanzouFragment.getListmap1(loader.fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {

            // Only JsonSyntaxException and NullPointerException are caught; any other exception
            // leaves onResult.
            e.printStackTrace();
            loader.binding.srl.finishLoadMore(false);
        }
    }

    public final AppListLanzouLoader loader; //持有外部类的引用

    public LanzouLoadMoreCallback(AppListLanzouLoader loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public void onError() {
        loader.binding.srl.finishLoadMore(false);
    }

    /**
     * Builds the key looked up in map1 from a fixed 4-byte hex literal, using the same chained XOR
     * scheme as the app list decoders with its own constants.
     */
    public static String decodeConstant() {
        try {
            int len = 4;
            byte[] data = new byte[len]; // "5a474b5a".length() / 2
            for (int i = 0; i < len; i++) {
                data[i] = (byte) ((("0123456789abcdef".indexOf("5a474b5a".toCharArray()[i * 2]) << 4) | "0123456789abcdef".indexOf("5a474b5a".toCharArray()[i * 2 + 1])));
            }
            char key = (char)86;
            byte prev = (byte) (data[0] ^ 0x2e);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ (byte)key);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
