/*
 * Handles the reply to the first page or a refresh of the Lanzou app list. On success it ends the
 * refresh, hides the fallback layout, shows the list and appends the parsed items to the
 * fragment's list. Whether or not parsing worked, it then builds a fresh AppListAdapter over that
 * list and attaches it with a click listener. On error the refresh ends as failed and the layout
 * is shown in place of the list.
 */
package com.app.top.fragment;

import android.view.View;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.AppListAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class LanzouListCallback extends ResponseCallback {
    public final AppListLanzouLoader lanzouReq;

    /**
     * Uses the same hex-to-bytes scheme as the other callbacks. Here the first byte is XORed with
     * 0xa, and each later byte with the previous decoded byte and 78. Any exception returns an
     * empty string.
     */
    public static String decodeXorHex(String input) {
        try {
            String d = input;
            int n = d.length() / 2;
            char[] c = d.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = (byte) ((("0123456789abcdef".indexOf(c[i*2]) << 4) | "0123456789abcdef".indexOf(c[i*2+1])));
            }
            byte k = (byte) 78;
            b[0] = (byte) (b[0] ^ 0xa);
            for (int i = 1; i < n; i++) b[i] = (byte) (b[i] ^ b[i-1] ^ k);
            return new String(b, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); return ""; }
    }

    public LanzouListCallback(AppListLanzouLoader loader) {
        super(1);
        this.lanzouReq = loader;
    }

    @Override
    public final void onSuccess(int respCode, Object responseBody) {
        AppListLanzouLoader loader = lanzouReq;
        AppListLanzouFragment fragment = loader.fragment;

        try {
            // The refresh is ended and the views swapped before parsing, so a parse failure still
            // leaves the list visible.
            loader.binding.srl.finishRefresh(true);
            loader.binding.layout.setVisibility(View.GONE);
            loader.binding.rv.setVisibility(View.VISIBLE);
            AppListLanzouFragment.setMap(fragment, new Gson().fromJson((String) responseBody, new LanzouResponseToken().getType()));
            AppListLanzouFragment.setList(fragment, new Gson().fromJson(new Gson().toJson(AppListLanzouFragment.getMap(fragment).get(decodeXorHex("7e5f5342"))), new LanzouItemsToken().getType()));
            AppListLanzouFragment.getListmap(fragment).addAll(AppListLanzouFragment.getList(fragment));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        TransitionManager.beginDelayedTransition(loader.binding.rv, new AutoTransition());
        // Each success replaces the adapter, but it wraps the same fragment list object, so items
        // added earlier stay unless that list is cleared.
        BaseAdapter<HashMap<String, Object>> adapter = new AppListAdapter(AppListLanzouFragment.getListmap(fragment));
        adapter.setOnItemClickListener(new SwitchDelegate(14, this));
        loader.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onError() {
        AppListLanzouLoader loader = lanzouReq;
        loader.binding.srl.finishRefresh(false);
        loader.binding.layout.setVisibility(View.VISIBLE);
        loader.binding.rv.setVisibility(View.GONE);
    }
}
