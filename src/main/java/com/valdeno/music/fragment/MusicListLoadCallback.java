/*
 * Handles the home playlist request. On success it closes the shared loading dialog and unwraps
 * the JSON in three Gson passes: the whole object, then a nested object, then the list of maps
 * inside that object. It then prepends an empty header row and installs a three-column grid
 * adapter on the fragment's RecyclerView with an animated transition. Parse failures and missing
 * keys are only logged, so the list stays as it was; onError only closes the dialog.
 */
package com.valdeno.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.adapter.MusicPlayListAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The home page's playlist response: the grid of playlists under the header row (charts strip and
 * the card that opens the song list).
 */
public final class MusicListLoadCallback extends ResponseCallback {
    public final MusicTwoFragment fragment;

    public MusicListLoadCallback(MusicTwoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // The hidden keys go through the fragment's own decoder.
    public static String decode(String hex) {
        return MusicTwoFragment.stringDecrypt(hex, 22);
    }

    @Override
    public void onSuccess(int code, Object obj) {
        String response = (String) obj;
        final MusicTwoFragment fragment = this.fragment;
        // The dialog is dismissed before parsing, so it closes even when the body cannot be
        // parsed.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        final Gson gsonHelper = new Gson();
        try {
            HashMap<String, Object> map = gsonHelper.fromJson(response, new HomeMapToken().getType());
            // Re-serialising the nested value and parsing it again turns Gson's untyped value into
            // a typed map; a missing key gives null, and the next use of it throws a
            // NullPointerException that the catch below handles.
            map = gsonHelper.fromJson(gsonHelper.toJson(map.get(decode(""))), new HomeDataToken().getType());
            ArrayList<HashMap<String, Object>> list = gsonHelper.fromJson(gsonHelper.toJson(map.get(decode(""))), new HomeListToken().getType());
            // Row 0 is the header (MusicPlayListAdapter binds it without data), the playlists follow.
            list.add(0, new HashMap<>());
            // The transition has to start before the layout manager and adapter change, so that
            // AutoTransition animates that change.
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            MusicPlayListAdapter adapter = new MusicPlayListAdapter(list);
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SwitchDelegate(4, this));
            // Three columns; PlayListSpanSizeLookup sets how many of them each row spans.
            GridLayoutManager manager = new GridLayoutManager(fragment.context, 3);
            manager.setSpanSizeLookup(new PlayListSpanSizeLookup());
            fragment.binding.rv.setLayoutManager(manager);
            fragment.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Only the dialog closes; the list keeps whatever it showed before.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }
}
