/*
 * Refreshes the search activity's player views from media session callbacks, reaching them through
 * the activity's public binding and fragments. Playback state updates swap the play icons and post
 * or remove the activity's handler runnable. Metadata updates fill titles, artwork and duration,
 * reset the seek bar, re-wire the player buttons and pass one text field to the view held by
 * lrcFragment. Every metadata key is kept hex-encoded and decoded by decodeHexXor at each lookup.
 */
package com.valdeno.music.activity;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.app.top.activity.ActionRunnable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

/**
 * Passes media controller events on to the activity's views.
 */
public final class MusicControllerCallback extends MediaControllerCompat.Callback {
    public final MusicSearchActivity activity;

    public MusicControllerCallback(MusicSearchActivity musicSearchActivity) {
        this.activity = musicSearchActivity;
    }

    // Turns the hex text into bytes, then undoes a running XOR over them.
    public static String decodeHexXor(String str) {
        // Any failure, such as empty input leaving bytes[0] out of range, is caught and returns an
        // empty string.
        try {
            // Two hex digits make one byte, so an odd trailing digit is dropped, and only
            // lowercase digits are found by indexOf.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(charArray[pos]) << 4) | "0123456789abcdef".indexOf(charArray[pos + 1])) & 255);
            }
            byte key = (byte) 106;
            // The first byte uses its own constant, then each byte is XOR'd with the previous
            // decoded byte and the key, so decoding must go strictly left to right.
            byte last = (byte) (bytes[0] ^ 99);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((last ^ bytes[i]) ^ key);
                last = bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        if (playbackStateCompat == null) {
            return;
        }
        // Shared by the none and paused cases, and only playing swaps it, so playFab ends on the
        // same icon as sheetPlayButton.
        int iconRes = 2131165404;
        // PlaybackStateCompat numbers 0 as none, 2 as paused and 3 as playing; any other state, 1
        // for stopped included, returns without touching the views.
        switch (playbackStateCompat.getState()) {
            case 0:
                MusicSearchActivity.getHandler(this.activity).removeCallbacks(MusicSearchActivity.getHandlerRunnable(this.activity));
                this.activity.binding.sheetPlayButton.setIconResource(2131165404);
                break;
            case 2:
                MusicSearchActivity.getHandler(this.activity).removeCallbacks(MusicSearchActivity.getHandlerRunnable(this.activity));
                this.activity.binding.sheetPlayButton.setIconResource(2131165404);
                break;
            case 3:
                // Playing posts the activity's handler runnable, while none and paused remove any
                // pending post of it.
                MusicSearchActivity.getHandler(this.activity).post(MusicSearchActivity.getHandlerRunnable(this.activity));
                this.activity.binding.sheetPlayButton.setIconResource(2131165403);
                iconRes = 2131165403;
                break;
            default:
                return;
        }
        this.activity.binding.playFab.setImageResource(iconRes);
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        if (mediaMetadataCompat == null) {
            return;
        }
        // songName and sheetName read the same key, as do singerName and sheetSubname, so both
        // places show matching text.
        this.activity.binding.songName.setText(mediaMetadataCompat.getString(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c6177777263")));
        this.activity.binding.singerName.setText(mediaMetadataCompat.getString(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c666c7d7c77777263")));
        this.activity.binding.sheetName.setText(mediaMetadataCompat.getString(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c6177777263")));
        this.activity.binding.sheetSubname.setText(mediaMetadataCompat.getString(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c666c7d7c77777263")));
        this.activity.binding.sheetIcon.setImageBitmap(mediaMetadataCompat.getBitmap(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c7c60666b")));
        this.activity.imageFragment.setImage(mediaMetadataCompat.getBitmap(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c7c60666b")));
        // This long is cast to int for the progress max, and the seek bar bound and max label read
        // the same key.
        this.activity.binding.progressCircular.setMax((int) mediaMetadataCompat.getLong(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25007b6d797f776c6b")));
        RequestBuilder<Bitmap> request = Glide.with(this.activity.context)
                .asBitmap()
                .load(mediaMetadataCompat.getBitmap(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c7c60666b")));
        // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap loads unscaled, and
        // IMMEDIATE puts the request ahead of others.
        RequestBuilder<Bitmap> finalRequest = request.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE);
        finalRequest.into(new BitmapLoadTarget(this, this.activity.binding.imageBack, 0));
        this.activity.binding.sheetPlayButton.setOnClickListener(new ToolClickListener(0));
        this.activity.binding.playFab.setOnClickListener(new ToolClickListener(1));
        this.activity.binding.nextButton.setOnClickListener(new ToolClickListener(2));
        this.activity.binding.prevButton.setOnClickListener(new ToolClickListener(3));
        // These two listeners capture the current metadata object, so a click acts on this item
        // rather than an earlier one.
        this.activity.binding.switchButton.setOnClickListener(new CopyMediaIdClickListener(this, mediaMetadataCompat, 0));
        this.activity.binding.sheetListButton.setOnClickListener(new CopyMediaIdClickListener(this, mediaMetadataCompat, 1));
        this.activity.binding.listButton.setOnClickListener(new GenericClickListener(0, this));
        try {
            // The value is reset to 0 before the new upper bound is set, so it never lies past a
            // shorter duration. Slider reports inconsistent values with IllegalStateException,
            // which is only logged so the rest of the update still runs.
            this.activity.binding.seekbar.setValueFrom(0.0f);
            this.activity.binding.seekbar.setValue(0.0f);
            this.activity.binding.seekbar.setValueTo(mediaMetadataCompat.getLong(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25007b6d797f776c6b")));
            this.activity.binding.seekbar.setLabelFormatter(value -> com.bumptech.glide.AppUtils.formatTime((int) value));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        this.activity.binding.max.setText(com.bumptech.glide.AppUtils.formatTime((int) mediaMetadataCompat.getLong(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25007b6d797f776c6b"))));
        this.activity.binding.seekbar.addOnSliderTouchListener(new SeekBarTouchListener(this));
        this.activity.binding.seekbar.addOnChangeListener(new SeekBarChangeListener(this));
        View lrcView = this.activity.lrcFragment.lrcView;
        String text = mediaMetadataCompat.getString(decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c716b7c7a7b71736e776c6b"));
        ActionRunnable task = new ActionRunnable(9, text, lrcView, null);
        // Runs at once on the main thread, otherwise hands the work to the view's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            lrcView.post(task);
        }
    }
}
