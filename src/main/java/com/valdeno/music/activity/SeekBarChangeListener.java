package com.valdeno.music.activity;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * The seek bar's change listener: while the user drags, the time label follows the thumb.
 */
public final class SeekBarChangeListener implements Slider.OnChangeListener {
    public final MusicControllerCallback owner;

    public SeekBarChangeListener(MusicControllerCallback musicControllerCallback) {
        this.owner = musicControllerCallback;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            this.owner.activity.binding.time.setText(com.bumptech.glide.AppUtils.formatTime((int) value));
        }
    }
}
