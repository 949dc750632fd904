/*
 * Builds a tabbed pager of app lists from two sources: entries in the shared config map and
 * entries saved in SharedPreferences. lazyLoad parses both into lists of maps and appends one page
 * and one title per entry, config entries first. It then hands the pages to
 * LanZouViewPager2Adapter and lets TabLayoutMediator create the tabs. Because mFragments and
 * titles grow in the same order, a tab position indexes both, and positions past the config count
 * mark saved entries. All keys and labels come from stringDecrypt with seed 27.
 */
package com.app.top.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.valdeno.top.StartActivity;
import com.valdeno.top.adapter.LanZouViewPager2Adapter;
import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentHomeThreeBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    /**
     * Config-defined entries; bindTabTitle uses their count to tell config tabs from saved tabs.
     */
    private ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Entries read from SharedPreferences; the null check in lazyLoad leaves this non-null.
     */
    private ArrayList<HashMap<String, Object>> lanzoubd = new ArrayList<>();
    /**
     * Config entries followed by saved entries, appended in lazyLoad.
     */
    private ArrayList<HashMap<String, Object>> lanzoufl = new ArrayList<>();
    private LanZouViewPager2Adapter mAdapter;

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void lazyLoad() {
        // A JSON round trip converts the config value into a list of string-keyed maps.
        lanzou = new Gson().fromJson(new Gson().toJson(StartActivity.peizhi.get(stringDecrypt("", 27))), new HomeThreeListToken().getType());
        lanzoubd = new Gson().fromJson(context.getSharedPreferences(stringDecrypt("", 27), Context.MODE_PRIVATE).getString(stringDecrypt("", 27), stringDecrypt("", 27)), new HomeThreeSavedListToken().getType());
        // Nothing saved yet: an empty default parses to null, which means no saved folders.
        if (lanzoubd == null) {
            lanzoubd = new ArrayList<>();
        }
        lanzoufl.addAll(lanzou);
        lanzoufl.addAll(lanzoubd);
        // Each config entry yields an AppListFragment from one string value, its index and a
        // nested list re-parsed through HomeThreeAppTopToken.
        for (int index = 0; index < lanzou.size(); index++) {
            mFragments.add(new AppListFragment(String.valueOf(lanzou.get(index).get(stringDecrypt("", 27))), index, new Gson().fromJson(new Gson().toJson(lanzou.get(index).get(stringDecrypt("", 27))), new HomeThreeAppTopToken().getType())));
            titles.add(String.valueOf(lanzou.get(index).get(stringDecrypt("", 27))));
        }
        // Saved entries get AppListLanzouFragment pages built from one string value each, placed
        // after all config pages.
        for (int index = 0; index < lanzoubd.size(); index++) {
            mFragments.add(new  AppListLanzouFragment(String.valueOf(lanzoubd.get(index).get(stringDecrypt("", 27)))));
            titles.add(String.valueOf(lanzoubd.get(index).get(stringDecrypt("", 27))));
        }
        mAdapter = new LanZouViewPager2Adapter(context, mFragments);
        // The default limit leaves retention of off-screen pages to ViewPager2's own caching.
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.viewPager.setAdapter(mAdapter);
        try {
            // attach asks bindTabTitle to configure one tab per adapter position, so titles must
            // have an entry for every page. Both lists were filled together above.
            new  TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> bindTabTitle(tab, position)).attach();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returning false reports the long click as not consumed.
     */
    private static boolean handleTabLongClick(View v) {
        return false;
    }


    /**
     * Returning false tells the toolbar the menu click was not handled.
     */
    private static boolean handleToolbarMenuClick(MenuItem item) {
        return false;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity context) {
        binding.ctl.setTitle(stringDecrypt("", 27));
        // Menu clicks go through onToolbarMenuClick, which returns false for every item.
        binding.toolbar.setOnMenuItemClickListener(HomeThreeFragment::onToolbarMenuClick);
    }


    // Tabs after the configured ones come from saved entries and get a long-click listener.
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
        // Example: with 3 config entries, positions 0 to 2 are config tabs and 3 onward are saved
        // tabs. With no config entries the bound is -1, so every tab counts as saved.
        if (position > lanzou.size() - 1) {
            tab.view.setOnLongClickListener(new HomeThreeLongClickListener());
        }
    }

    // Decodes a hex string whose bytes are chained with XOR against the seed.
    public static String stringDecrypt(String input, int seed) {
        try {
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[2 * i]) << 4;
                int low = "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }

            // With seed 27 the key is 0x1b ^ 0x6f = 0x74, and the first byte is unmasked with
            // 0x3f.
            byte xorKey = (byte) (seed ^ 0x6f);
            byte prev = (byte) (bytes[0] ^ 0x3f);
            bytes[0] = prev;

            for (int i = 1; i < len; i++) {
                // Each byte is unmasked with the previously decoded byte and the key, so the order
                // of steps matters.
                prev = (byte) (prev ^ bytes[i] ^ xorKey);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Failures are printed and return an empty string rather than propagating.
            e.printStackTrace();
            return "";
        }
    }

    public static void bindTabTitle(HomeThreeFragment fragment, TabLayout.Tab tab, int position) {
        // Bridge for callers holding the fragment to reach the private instance method.
        fragment.bindTabTitle(tab, position);
    }

    public static boolean onToolbarMenuClick(MenuItem item) {
        return handleToolbarMenuClick(item);
    }

    public static boolean onTabLongClick(View v) {
        return handleTabLongClick(v);
    }
}
