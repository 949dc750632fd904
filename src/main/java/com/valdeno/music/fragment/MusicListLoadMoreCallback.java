/*
 * Handles the reply to a music-list load-more request. It parses the JSON body, appends the new
 * rows to the list that the fragment shares with its adapter, and reports only the inserted range
 * to the RecyclerView. The load-more spinner then ends as a success, or as a failure when parsing
 * fails or the request fails. The adapter must already be bound to that same list, because only a
 * range notification is sent.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MusicListLoadMoreCallback extends ResponseCallback {
    public final MusicListFragment fragment;

    @Override
    public void onSuccess(int code, Object object) {
        String result = (String) object;
        MusicListFragment fragment = this.fragment;
        try {
            // The body is parsed into a generic map. The item array under the decryptKey key is
            // then written back to JSON and parsed again, which turns Gson's untyped value into a
            // list of maps.
            HashMap map1 = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map1.get(decryptKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // The transition is started before the data changes so that the insertion is animated.
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicListFragment.getListmap(fragment).addAll(list);
            // The range starts at the new size minus the batch size. For example, 20 rows plus 10
            // new ones gives a size of 30, so the range starts at 20 with a count of 10. A missing
            // adapter becomes a NullPointerException, which the catch below handles.
            Objects.requireNonNull(fragment.binding.rv.getAdapter()).notifyItemRangeInserted(MusicListFragment.getListmap(fragment).size() - list.size(), list.size());
            fragment.binding.srl.finishLoadMore(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            fragment.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public void onError() {
        fragment.binding.srl.finishLoadMore(false);
    }

    /**
     * Each pair of hex characters is mapped through the lookup string to one byte. The first byte
     * is XORed with 0x38, and every later byte is XORed with the previous decoded byte and with
     * xorKey. Any exception returns an empty string.
     */
    public static String decryptKey() {
        try {
            String hexCipher = "";
            byte xorKey = 72;
            byte[] cipherBytes = new byte[7];
            String hexChars = "";
            char[] hexArray = hexCipher.toCharArray();
            for (int i = 0; i < cipherBytes.length; i++) {
                int high = hexChars.indexOf(hexArray[i * 2]) << 4;
                int low = hexChars.indexOf(hexArray[i * 2 + 1]);
                cipherBytes[i] = (byte) (high | low);
            }
            cipherBytes[0] = (byte) (0x38 ^ cipherBytes[0]);
            for (int i = 1; i < cipherBytes.length; i++) {
                cipherBytes[i] = (byte) (cipherBytes[i - 1] ^ cipherBytes[i] ^ xorKey);
            }
            return new String(cipherBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public MusicListLoadMoreCallback(MusicListFragment fragment) {
        super(1);

        this.fragment = fragment;
    }
}
