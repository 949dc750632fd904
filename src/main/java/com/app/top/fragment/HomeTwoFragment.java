/*
 * Shows a three-page tool pager built in lazyLoad: HotToolFragment, AllToolFragment, then a second
 * HotToolFragment. Each page has a title decoded by stringDecrypt with seed 34. onInitView only
 * sets the collapsing title, and TabLayoutMediator links the tabs to the pager.
 */
package com.app.top.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.LanZouViewPager2Adapter;
import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentHomeTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void lazyLoad() {
        // fragments and titles are appended in step, so each tab position maps to its own page
        // title.
        fragments.add(new HotToolFragment());
        titles.add(stringDecrypt("", 34));
        fragments.add(new AllToolFragment());
        titles.add(stringDecrypt("", 34));
        fragments.add(new HotToolFragment());
        titles.add(stringDecrypt("", 34));
        // Animates the layout changes caused by setting the adapter below; it must come before
        // them to capture the starting state.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        LanZouViewPager2Adapter mAdapter = new LanZouViewPager2Adapter(context, fragments);
        // The limit equals the page count, 3, so every page stays created while off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(mAdapter);
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity context) {
        binding.ctl.setTitle(stringDecrypt("", 34));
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

            // With seed 34 the key is 0x22 ^ 0x75 = 0x57, and the first byte is unmasked with
            // 0x70.
            byte xorKey = (byte) (seed ^ 0x75);
            byte prev = (byte) (bytes[0] ^ 0x70);
            bytes[0] = prev;

            for (int i = 1; i < len; i++) {
                // Chained decoding: each byte depends on the one decoded before it.
                prev = (byte) (prev ^ bytes[i] ^ xorKey);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // On any failure the trace is printed and the title comes out empty.
            e.printStackTrace();
            return "";
        }
    }

    public static void setTabTitle(HomeTwoFragment fragment, TabLayout.Tab tab, int position) {
        // Bridge to the private setTabTitle; the mediator in lazyLoad uses its own lambda instead.
        fragment.setTabTitle(tab, position);
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
}
