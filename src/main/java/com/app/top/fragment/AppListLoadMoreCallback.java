/*
 * Handles the reply to a load-more request for the app list. On success it parses the body as JSON
 * into the fragment's map, takes the value under a decoded key as the next page of items, appends
 * it to the fragment's list and tells the adapter which range was inserted. The fragment's static
 * setters must run before the matching getters: setMap1 before getMap1, and setListmap1 before the
 * addAll. A malformed body, a missing key or a failed request ends the load-more as failed.
 */
package com.app.top.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.utils.ResponseCallback;

import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class AppListLoadMoreCallback extends ResponseCallback {
    public final AppListLoadTask appListTask;

    /**
     * Builds the map key from a fixed hex string. Each pair of lowercase hex digits becomes one
     * byte, so "3f" gives (3 << 4) | 15 = 63. The first byte is XORed with 0x2c, and each later
     * byte with the already decoded byte before it and with 7. Any exception returns an empty
     * string.
     */
    public static String decodeToken() {
        try {
            String d = "58161a0b";
            int n = d.length() / 2;
            char[] c = d.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = (byte) ((("0123456789abcdef".indexOf(c[i*2]) << 4) | "0123456789abcdef".indexOf(c[i*2+1])));
            }
            byte k = 7;
            b[0] = (byte) (b[0] ^ 0x2c);
            for (int i = 1; i < n; i++) b[i] = (byte) (b[i] ^ b[i-1] ^ k);
            return new String(b, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); return ""; }
    }

    public AppListLoadMoreCallback(AppListLoadTask task) {
        // Passing 1 makes the base converter read the body as text rather than headers, so
        // responseBody arrives here as a String.
        super(1);
        this.appListTask = task;
    }

    @Override
    public final void onSuccess(int respCode, Object responseBody) {
        AppListLoadTask task = appListTask;
        AppListFragment fragment = task.fragment;

        try {
            // The footer is marked successful before parsing; if parsing then fails, the catch
            // calls finishLoadMore(false) as well.
            task.binding.srl.finishLoadMore(true);
            AppListFragment.setMap1(fragment, new Gson().fromJson((String) responseBody, new AppListNextResponseToken().getType()));
            // Gson hands back the nested value as a generic Object, so it is serialized again and
            // re-read with the item-list type token.
            AppListFragment.setListmap1(fragment, new Gson().fromJson(new Gson().toJson(AppListFragment.getMap1(fragment).get(decodeToken())), new AppListNextItemsToken().getType()));
            TransitionManager.beginDelayedTransition(task.binding.rv, new AutoTransition());
            AppListFragment.getListmap(fragment).addAll(AppListFragment.getListmap1(fragment));
            // The start index is the new total minus the appended count: with 20 old and 10 new
            // items it inserts 10 at index 20. This must run after addAll.
            Objects.requireNonNull(task.binding.rv.getAdapter()).notifyItemRangeInserted(AppListFragment.getListmap(fragment).size() - AppListFragment.getListmap1(fragment).size(), AppListFragment.getListmap1(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            task.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public final void onError() {
        appListTask.binding.srl.finishLoadMore(false);
    }
}
