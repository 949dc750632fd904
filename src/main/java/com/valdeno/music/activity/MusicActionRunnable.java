/*
 * Runs an action chosen by kind against target: kind 0 treats target as a MusicSearchActivity and
 * pushes it the current playback position; other kinds do nothing.
 */
package com.valdeno.music.activity;

import com.app.music.notification.PlaybackNotification;

public final class MusicActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public MusicActionRunnable(int forKind, Object target) {
        this.kind = forKind;
        this.target = target;
    }

    @Override
    public final void run() {
        int forKind = this.kind;
        Object target = this.target;
        switch (forKind) {
            case 0:
                // The target must be a MusicSearchActivity here, or the cast throws
                // ClassCastException.
                MusicSearchActivity activity = (MusicSearchActivity) target;
                MusicSearchActivity.updatePlaybackState(activity,
                        PlaybackNotification.getInstance().controller
                        .getPlaybackState().getPosition());
                // Reposting this same instance repeats the update about once a second until it is
                // removed from the handler.
                MusicSearchActivity.getHandler(activity).postDelayed(this, 1000L);
                return;
            default:
                return;
        }
    }
}
