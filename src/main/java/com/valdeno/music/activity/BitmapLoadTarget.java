/*
 * Glide target that shows a loaded bitmap on one of two screens picked by mode: 0 fills the
 * background image of a MusicControllerCallback's activity, and any other value fills a
 * PhotoViewActivity's image. setResource passes each bitmap to onBitmapLoaded, which does the
 * switch.
 */
package com.valdeno.music.activity;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.top.activity.PhotoViewActivity;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.AppUtils;

public final class BitmapLoadTarget extends BitmapImageViewTarget {

    public final int    mode;
    /**
     * Must be of the type that mode implies, or the cast in onBitmapLoaded throws
     * ClassCastException.
     */
    public final Object owner;

    public BitmapLoadTarget(Object owner, AppCompatImageView view, int mode) {
        super(view);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    protected final void setResource(Bitmap bmp) {
        switch (mode) {
            case 0: {
                onBitmapLoaded(bmp);
                break;
            }
            default: {
                onBitmapLoaded(bmp);
                break;
            }
        }
    }

    public final void onBitmapLoaded(Bitmap bmp) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                ((MusicControllerCallback) owner).activity.binding.imageBack
                        .setImageBitmap(bmp);
                break;
            }
            default: {
                // A null bitmap skips both steps, so the loading dialog stays open; mode 0 has no
                // such check and passes null straight to setImageBitmap.
                if (bmp != null) {
                    // 图片加载完成后关闭加载对话框
                    AppUtils.loadingDialog.dismiss();
                    ((PhotoViewActivity) owner).binding.image.setImageBitmap(
                            bmp);
                }
                break;
            }
        }
    }

}
