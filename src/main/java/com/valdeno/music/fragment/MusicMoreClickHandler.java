/*
 * Handles taps on the rows shown by MusicCallback. A tap rebuilds the full play queue from the
 * fragment's current list and starts playback at the tapped index. accept passes a processed field
 * of the tapped row to AppUtils.copyText. The fragment is reached through the held MusicCallback
 * on each call, so the latest list installed by that callback is used.
 */
package com.valdeno.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.music.adapter.HashMapConsumer;
import com.app.music.notification.MusicPlayer;
import com.app.music.notification.PlaybackNotification;
import com.app.top.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same queue-building flow as the other click handlers, but its literals are decoded with
 * MusicCallback's key, and the third field is passed through textBetween first.
 */
public final class MusicMoreClickHandler implements OnItemClickListener, HashMapConsumer {
    public final MusicCallback callback;

    public MusicMoreClickHandler(MusicCallback callback) {
        this.callback = callback;
    }

    @Override
    public  void onItemClick(View view, int position, Object object){
        HashMap<String, Object> map = (HashMap<String, Object>)object;
        ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        MusicListFragment fragment = this.callback.fragment;
        // Rows map one to one, in order, onto queue items, so position indexes both mediaItems and
        // playList. For example, tapping row 2 of 8 gives an 8-item queue with currentIndex 2.
        for (HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>) MusicListFragment.getListmap(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // String.valueOf yields the text "null" for an absent field, so a row with missing
            // data still produces an item.
            builder.putString(com.valdeno.music.fragment.MusicCallback.decodeXorHex("3a42475b504b40070e454c4045020e455c5848485858022740574e5140554b4650505544"), String.valueOf(entry.get(com.valdeno.music.fragment.MusicCallback.decodeXorHex("08514c4444424145"))));
            builder.putString(com.valdeno.music.fragment.MusicCallback.decodeXorHex("3a42475b504b40070e454c4045020e455c5848485858022740574e5140554b414b5a5b50505544"), String.valueOf(entry.get(com.valdeno.music.fragment.MusicCallback.decodeXorHex("1a5e4b50574a"))));
            // accept derives its value from the same key and the same textBetween call, so keep the two
            // in step.
            builder.putString(com.valdeno.music.fragment.MusicCallback.decodeXorHex("3a42475b504b40070e454c4045020e455c5848485858022e454c4045535b40"), com.bumptech.glide.AppUtils.textBetween(String.valueOf(entry.get(com.valdeno.music.fragment.MusicCallback.decodeXorHex("16554b57475c5640"))), com.valdeno.music.fragment.MusicCallback.decodeXorHex("16554b574751"), ""));
            final MediaMetadataCompat metadata = builder.build();
            // Flag 2 is FLAG_PLAYABLE, so each item is marked as playable.
            final MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2);
            items.add(item);
        }
        // The queue, the shared playlist and the index are all assigned before the play command is
        // sent.
        MusicPlayer.getInstance().mediaItems = items;
        MusicSearchActivity.playList = MusicListFragment.getListmap(fragment);
        MusicPlayer.getInstance().currentIndex = position;
        PlaybackNotification.getInstance().controller.getTransportControls().play();
    }

    @Override
    public void accept(HashMap<String, Object> map) {

        final MusicListFragment fragment = this.callback.fragment;
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // requires MusicSearchActivity as the host.
        com.bumptech.glide.AppUtils.copyText(fragment.context, com.bumptech.glide.AppUtils.textBetween(String.valueOf(map.get(com.valdeno.music.fragment.MusicCallback.decodeXorHex("16554b57475c5640"))), com.valdeno.music.fragment.MusicCallback.decodeXorHex("16554b574751"), ""), ((MusicSearchActivity)fragment.requireActivity()).getBinding().getRoot());
    }
}
