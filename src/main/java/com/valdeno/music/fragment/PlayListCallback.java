/*
 * Handles a playlist response for PlayListFragment. It parses the body, stores the row list on the
 * fragment, shows it through a PlayListAdapter, and ends the pull-to-refresh on the stored
 * binding's srl. The refresh is ended with true once the adapter is set, and with false on a
 * caught parse failure or onError. Unlike the music callbacks, it never touches the loading
 * dialog.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.adapter.PlayListAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.FragmentPlaylistBinding;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class PlayListCallback extends ResponseCallback {
    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    public PlayListCallback(PlayListFragment fragment, FragmentPlaylistBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    public static String decodeXorHex(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                data[i] = (byte) ((("0123456789abcdef".indexOf(chars[index]) << 4))|
                        "0123456789abcdef".indexOf(chars[index + 1]));
            }

            // Same chained-XOR scheme as the other decoders, but with its own constants: 0xe for
            // the first byte and 86 afterwards.
            byte key = ((byte) 86);
            byte prev = (byte) (data[0] ^ 0xe);
            data[0] = prev;

            for (int i = 1; i < len; i++) {
                // prev ^ data[i] equals data[i] ^ prev, so this operand order gives the same
                // result as the other decoders.
                byte current = (byte) (prev ^ data[i]);
                data[i] = (byte) (current ^ key);
                prev = data[i];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onSuccess(int code, Object obj) {
        String response = (String) obj;
        final Gson gsonHelper = new Gson();
        FragmentPlaylistBinding binding = this.binding;
        try {
            Map<String, Object> map = (HashMap<String, Object>) gsonHelper.fromJson(response, new PlayListRefreshMapToken().getType());

            // The list sits two levels deep under the same key. The first lookup gives an inner
            // object, which is re-parsed as a map and looked up again.
            response = gsonHelper.toJson(map.get(decodeXorHex("6a534343")));
            map = (HashMap<String, Object>) gsonHelper.fromJson(response, new PlayListRefreshDataToken().getType());

            response = gsonHelper.toJson(map.get(decodeXorHex("6a534343")));
            ArrayList<HashMap<String, Object>> indexList = (ArrayList<HashMap<String, Object>>) gsonHelper.fromJson(
                    response, new PlayListRefreshListToken().getType()
            );
            PlayListFragment.setListmap(this.fragment, indexList);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

            BaseAdapter<HashMap<String, Object>> adapter = new PlayListAdapter(PlayListFragment.getListmap(this.fragment));
            // Item clicks are delegated to a SwitchDelegate built with 5 and this callback.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SwitchDelegate(5, this));
            binding.rv.setAdapter(adapter);
            // This runs only after the adapter is set, so any earlier caught failure reports false
            // in the catch instead.
            binding.srl.finishRefresh(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            binding.srl.finishRefresh(false);
        }
    }

    @Override
    public void onError() {
        this.binding.srl.finishRefresh(false);
    }
}
