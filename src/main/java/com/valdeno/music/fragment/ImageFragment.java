/*
 * Fragment that shows one bitmap in its layout's image view; it loads nothing itself, and other
 * code pushes images in through setImage.
 */
package com.valdeno.music.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentImageBinding;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentImageBinding binding, FragmentActivity activity) {

    }

    /**
     * Reads the binding field inherited from BaseFragment, so call it only once the view has been
     * initialised.
     */
    public void setImage(Bitmap bitmap){
        binding.image.setImageBitmap(bitmap);
    }
}
