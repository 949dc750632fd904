/*
 * Turns the server reply for the app list into rows on the fragment's RecyclerView, or shows the
 * error layout when the request fails. The callback holds one AppListLoadTask and reads that
 * task's binding and fragment. On success it stops the refresh spinner, switches the views and
 * parses the JSON in two passes. It then adds the items to the fragment's shared list and sets a
 * new AppListAdapter over that list.
 */
package com.app.top.fragment;

import android.view.View;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.AppListAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.FragmentAppListBinding;
import com.valdeno.top.utils.ResponseCallback;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Callback for one list request; the binding and fragment it works on both come from the task
 * passed in.
 */
public final class AppListCallback extends ResponseCallback {
    /**
     * Supplies the view binding and the owning fragment to both result paths.
     */
    public final AppListLoadTask task;

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String data) {
        // Each output byte comes from two input characters: the first character's index in the
        // lookup string is the high nibble and the second's is the low nibble, so an odd final
        // character is dropped. Byte 0 is XORed with 110. Every later byte is XORed with the
        // already-decoded byte before it and with 24. For example, raw bytes 0x10, 0x20 become
        // 0x7E, then 0x20^0x7E^0x18 = 0x46. Any exception is printed and ends in the catch branch.
        try {
            String chars = "";
            byte[] bytes = new byte[(data.length() / 2)];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((chars.indexOf(data.toCharArray()[i * 2]) << 4) | chars.indexOf(data.toCharArray()[(i * 2) + 1]));
            }
            bytes[0] = (byte) (bytes[0] ^ 110);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 24);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public AppListCallback(AppListLoadTask appListLoadTask) {
        super(1);
        this.task = appListLoadTask;
    }

    /**
     * The views are switched before parsing, so the list is shown even if the body turns out to be
     * malformed.
     */
    @Override // com.valdeno.top.utils.ResponseCallback
    public final void onSuccess(int i, Object obj) {
        AppListLoadTask appListLoadTask = task;
        String str = (String) obj;
        try {
            FragmentAppListBinding fragmentAppListBinding = appListLoadTask.binding;
            AppListFragment appListFragment = appListLoadTask.fragment;
            fragmentAppListBinding.srl.finishRefresh(true);
            fragmentAppListBinding.layout.setVisibility(View.GONE);
            fragmentAppListBinding.rv.setVisibility(View.VISIBLE);
            // First pass: the whole body is parsed into the map type given by AppListResponseToken
            // and stored on the fragment.
            AppListFragment.setMap(appListFragment, new Gson().fromJson(str, new AppListResponseToken().getType()));
            // Second pass: one entry of that map is written back to JSON and parsed again with
            // AppListItemsToken, which gives it the typed item list. A JsonSyntaxException or
            // NullPointerException in either pass is caught below.
            AppListFragment.setList(appListFragment, new Gson().fromJson(new Gson().toJson(AppListFragment.getMap(appListFragment).get(stringDecrypt(""))), new AppListItemsToken().getType()));
            // Items are appended, not replaced, so the shared list grows with each successful
            // load.
            AppListFragment.getListmap(appListFragment).addAll(AppListFragment.getList(appListFragment));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // This runs after the catch as well, so an adapter is always set, built from whatever the
        // shared list holds.
        TransitionManager.beginDelayedTransition(appListLoadTask.binding.rv, new AutoTransition());
        BaseAdapter<HashMap<String, Object>> appListAdapter = new AppListAdapter(AppListFragment.getListmap(appListLoadTask.fragment));
        appListAdapter.setOnItemClickListener(new SwitchDelegate(13, this));
        appListLoadTask.binding.rv.setAdapter(appListAdapter);
    }

    /**
     * Mirror of the success view state: the refresh is marked failed, the error layout is shown
     * and the list is hidden.
     */
    @Override // com.valdeno.top.utils.ResponseCallback
    public final void onError() {
        AppListLoadTask appListLoadTask = task;
        appListLoadTask.binding.srl.finishRefresh(false);
        appListLoadTask.binding.layout.setVisibility(View.VISIBLE);
        appListLoadTask.binding.rv.setVisibility(View.GONE);
    }
}
