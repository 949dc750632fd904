package com.app.music.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A bitmap Glide loads for the owner: mode 0 the media service's artwork, mode 1 a photo to share. */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final int mode;
    public final Object owner;

    public ImageLoadListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                MediaService.setArtwork(((MediaLoadTask) owner).service, ((MediaLoadTask) owner).item, bitmap);
                return;
            default:
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
