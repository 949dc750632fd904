/*
 * Click listener that copies the current track's media id to the clipboard and shows it in a
 * snackbar on the search activity's root view. It reaches the activity through the controller
 * callback it was built with.
 */
package com.valdeno.music.activity;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

public final class CopyMediaIdClickListener implements View.OnClickListener {
    public final int mode;
    public final MusicControllerCallback owner;
    public final MediaMetadataCompat metadata;

    public CopyMediaIdClickListener(MusicControllerCallback owner, MediaMetadataCompat metadata, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        int clickMode = this.mode;
        MediaMetadataCompat mediaMetadata = this.metadata;
        MusicControllerCallback owner = this.owner;
        // Mode 0 and every other mode run the same copy, so the mode does not change what a click
        // does.
        switch (clickMode) {
            default: {
                MusicSearchActivity musicSearchActivity = owner.activity;
                // The metadata is the one captured when the listener was built, not whatever is
                // playing at click time.
                com.bumptech.glide.AppUtils.copyText(musicSearchActivity.context, mediaMetadata.getDescription().getMediaId(), musicSearchActivity.binding.getRoot());
                return;
            }
            case 0: {
                MusicSearchActivity musicSearchActivity = owner.activity;
                com.bumptech.glide.AppUtils.copyText(musicSearchActivity.context, mediaMetadata.getDescription().getMediaId(), musicSearchActivity.binding.getRoot());
                return;
            }
        }
    }
}
