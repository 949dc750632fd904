package com.valdeno.top;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.top.base.BaseActivity;
import com.app.top.fragment.HomeOneFragment;
import com.app.top.fragment.HomeThreeFragment;
import com.app.top.fragment.HomeTwoFragment;
import com.valdeno.music.activity.ToolClickListener;
import com.valdeno.top.adapter.LanZouViewPager2Adapter;
import com.valdeno.top.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/** The home screen: the home, tools and LanZou pages, switched by the bottom navigation. */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        // The tools and LanZou pages swipe between their own tabs, so only the menu turns pages.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setAdapter(new LanZouViewPager2Adapter(this, fragments));
        // The menu's items are the pages in order.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            binding.viewpager.setCurrentItem(indexOf(item.getItemId()), false);
            return true;
        });
        binding.fab.setOnClickListener(new ToolClickListener(4));
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
            if (binding.bottomNavigation.getMenu().getItem(i).getItemId() == itemId) {
                return i;
            }
        }
        return 0;
    }

    public static void handleClick(View view) {
    }
}
