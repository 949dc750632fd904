package com.valdeno.music.activity;

import androidx.annotation.NonNull;

import com.app.music.notification.PlaybackNotification;
import com.google.android.material.slider.Slider;

/**
 * The seek bar's touch listener: letting go seeks the playing song to the chosen time.
 */
public final class SeekBarTouchListener implements Slider.OnSliderTouchListener {

    public final MusicControllerCallback owner;

    public SeekBarTouchListener(MusicControllerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        PlaybackNotification.getInstance().controller.getTransportControls().seekTo((long) slider.getValue());
    }
}
