/*
 * Fragment that hosts a lyrics view from the lrcview library and hands that view to other code
 * through a public field.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentLrcBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<FragmentLrcBinding> {

    /**
     * Null until onInitView runs, so read it only after the fragment's view exists.
     */
    public LrcView lrcView;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLrcBinding binding, FragmentActivity activity) {
        lrcView = binding.lrcview;
    }

    public void setLrcView(String text){
    }
}
