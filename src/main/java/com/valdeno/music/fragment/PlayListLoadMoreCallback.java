/*
 * Handles a load-more reply for one playlist category. It parses three levels (an object, then a
 * nested object, then the item array), using the decryptKey key at both nested levels. The batch
 * is stored as the fragment's listmap1 and appended to listmap, and only that range is reported to
 * the adapter. The view cache grows to the new total, and the load-more ends as a success, or as a
 * failure on a parse error or a request error.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.databinding.FragmentPlaylistBinding;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class PlayListLoadMoreCallback extends ResponseCallback {
    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    @Override
    public void onSuccess(int code, Object object) {
        String result = (String) object;
        FragmentPlaylistBinding binding = this.binding;
        try {
            // Named TypeToken subclasses provide the same generic types that the other callbacks
            // build with anonymous classes.
            HashMap<String, Object> map2 = new Gson().fromJson(result, new PlayListLoadMoreMapToken().getType());
            HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map2.get(decryptKey())), new PlayListLoadMoreDataToken().getType());
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map1.get(decryptKey())), new PlayListLoadMoreListToken().getType());
            PlayListFragment fragment = this.fragment;
            PlayListFragment.setListmap1(fragment, list);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

            PlayListFragment.getListmap(fragment).addAll(PlayListFragment.getListmap1(fragment));
            // Matching the cache to the row count keeps every loaded item view cached.
            binding.rv.setItemViewCacheSize(PlayListFragment.getListmap(fragment).size());
            // For example, 30 rows plus 30 new ones gives a size of 60, so the range starts at 30
            // with a count of 30.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(PlayListFragment.getListmap(fragment).size() - PlayListFragment.getListmap1(fragment).size(), PlayListFragment.getListmap1(fragment).size());
            binding.srl.finishLoadMore(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public void onError() {
        binding.srl.finishLoadMore(false);
    }

    /**
     * Reads exactly eight hex characters into four bytes. The first byte is XORed with 0x52, and
     * each later byte is XORed with its predecessor and 5. An error returns an empty string.
     */
    public static String decryptKey() {
        try {
            String str = "";
            int xor = 5;
            byte[] bytes;
            char[] chars = str.toCharArray();
            bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            bytes[0] = (byte) (0x52 ^ bytes[0]);
            for (int i = 1; i < 4; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ xor);
            }
            str = new String(bytes, "");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public PlayListLoadMoreCallback(PlayListFragment fragment, FragmentPlaylistBinding binding) {
        super(1);

        this.fragment = fragment;
        this.binding = binding;
    }
}
