/*
 * Handles the reply that lists playlist categories. It parses the top-level array, takes its
 * second entry and reads the category array nested inside it. For each category it appends a
 * PlayListFragment, whose arguments carry one value from that category, and a matching label to
 * the parent fragment's two lists. It then shows those pages in a ViewPager2 with swiping
 * disabled, and lists the categories in a ButtonAdapter whose clicks go to MusicDispatchCallback.
 * Paging is therefore driven by the buttons, and the first button starts selected.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.activity.MusicDispatchCallback;
import com.valdeno.top.adapter.ButtonAdapter;
import com.valdeno.top.adapter.LanZouViewPager2Adapter;
import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class PlayListAllCallback extends ResponseCallback {
    public final PlayListAllFragment fragment;

    @Override
    public void onSuccess(int code, Object object) {
        String result = (String) object;
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> map3 = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList<HashMap<String, Object>> list1 = new Gson().fromJson(new Gson().toJson(map3.get(decodeXorHex(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // Index 1 is the second element. An outer array with fewer than two entries throws
            // IndexOutOfBoundsException, which the catch below handles.
            ArrayList<HashMap<String, Object>> list2 = new Gson().fromJson(new Gson().toJson(list1.get(1).get(decodeXorHex(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            for (int i = 0; i < list2.size(); i++) {
                PlayListAllFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                // String.valueOf turns a missing value into the text "null" rather than failing.
                bundle.putString(decodeXorHex(""), String.valueOf(list2.get(i).get(decodeXorHex(""))));
                Fragment fragment1 = new PlayListFragment();
                fragment1.setArguments(bundle);
                // The fragment list and the label list grow in step. Index i in either one refers
                // to the category at index i in list2.
                PlayListAllFragment.getFragments(fragment).add(fragment1);
                PlayListAllFragment.getStrings(fragment).add(String.valueOf(list2.get(i).get(decodeXorHex(""))));
            }
            LanZouViewPager2Adapter adapter = new LanZouViewPager2Adapter(fragment.requireActivity(), PlayListAllFragment.getFragments(fragment));
            // ViewPager2 keeps up to three pages on each side of the current page created.
            fragment.binding.viewPager.setOffscreenPageLimit(3);
            fragment.binding.viewPager.setAdapter(adapter);
            // With swiping off, the page changes only when the button list's click handler changes
            // it.
            fragment.binding.viewPager.setUserInputEnabled(false);
            ButtonAdapter adapter1 = new ButtonAdapter(list2);
            adapter1.setOnItemClickListener(new MusicDispatchCallback(2, this, adapter1));
            // Index 0 matches the pager's initial page, so the highlighted button and the visible
            // page agree.
            adapter1.setSelection(0);
            LinearLayoutManager manager = new LinearLayoutManager(fragment.context);
            TransitionManager.beginDelayedTransition(fragment.binding.flRv, new AutoTransition());
            fragment.binding.flRv.setLayoutManager(manager);
            fragment.binding.flRv.setAdapter(adapter1);
        } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }

    /**
     * Uses the same hex-pair, chained-XOR scheme. The first byte is XORed with 0x65, and each
     * later byte is XORed with its predecessor and 13. An error returns an empty string.
     */
    public static String decodeXorHex(String data) {
        try {
            String input = data;
            byte secretByte = 13;
            byte[] inputBytes = new byte[input.length() / 2];
            String secretChars = "";
            char[] secretArray = input.toCharArray();
            for (int i = 0; i < inputBytes.length; i++) {
                int high = secretChars.indexOf(secretArray[i * 2]) << 4;
                int low = secretChars.indexOf(secretArray[i * 2 + 1]);
                inputBytes[i] = (byte) (high | low);
            }
            inputBytes[0] = (byte) (0x65 ^ inputBytes[0]);
            for (int i = 1; i < inputBytes.length; i++) {
                inputBytes[i] = (byte) (inputBytes[i - 1] ^ inputBytes[i] ^ secretByte);
            }
            return new String(inputBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public PlayListAllCallback(PlayListAllFragment fragment) {
        super(1);

        this.fragment = fragment;
    }
}
