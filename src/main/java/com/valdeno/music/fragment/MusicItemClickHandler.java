/*
 * Drives a music list. onItemClick rebuilds the play queue from every row of the fragment held by
 * a MusicListRefreshCallback, stores the queue, the raw list and the tapped position on shared
 * player state, and starts playback. accept passes one field of a row to AppUtils.copyText. All
 * metadata and row keys are decoded through MusicListRefreshCallback.decodeXorHex, so they depend
 * on that class's constants.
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
 * 音乐列表项点击处理器
 * 处理音乐列表项的点击和更多按钮点击事件
 */
public final class MusicItemClickHandler implements OnItemClickListener, HashMapConsumer {
    /** 
     * 创建该处理器的回调，持有当前的音乐列表Fragment
     */
    public final MusicListRefreshCallback callback;

    public MusicItemClickHandler(MusicListRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * 处理列表项点击事件
     * 准备媒体项列表并开始播放
     * 
     * @param view 被点击的视图
     * @param position 点击的位置
     * @param object 点击项的数据
     */
    @Override
    public  void onItemClick(View view, int position, Object object){
        HashMap<String, Object> map = (HashMap<String, Object>)object;
        ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        MusicListFragment fragment = callback.fragment;
        // Each row gives one queue item, in list order, so position selects the same song in
        // mediaItems and playList. For example, a 5-row list tapped at row 0 gives a 5-item queue
        // that starts at index 0.
        for (HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>) MusicListFragment.getListmap(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // If a row field is absent, String.valueOf produces the string "null" rather than an
            // exception.
            builder.putString(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("7503061a110a01464f040d0104434f041d1909091919436601160f1001140a0711111405"), String.valueOf(entry.get(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("7a030004"))));
            builder.putString(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("7503061a110a01464f040d0104434f041d1909091919436601160f1001140a000a1b1a11111405"), String.valueOf(entry.get(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("751f0a11160b"))));
            builder.putString(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("7503061a110a01464f040d0104434f041d1909091919436f040d0104121a01"), String.valueOf(entry.get(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("661701"))));

            final MediaMetadataCompat metadata = builder.build();
            // Flag 2 is FLAG_PLAYABLE, so each queue item can be played directly.
            final MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2);
            items.add(item);
        }
        // All shared player state is set before the play command is sent.
        MusicPlayer.getInstance().mediaItems = items;
        MusicSearchActivity.playList = MusicListFragment.getListmap(fragment);
        MusicPlayer.getInstance().currentIndex = position;
        PlaybackNotification.getInstance().controller.getTransportControls().play();
    }

    /**
     * 处理更多按钮点击事件
     * 
     * @param map 音乐数据映射
     */
    @Override
    public void accept(HashMap<String, Object> map) {
        final MusicListFragment fragment = this.callback.fragment;
        com.bumptech.glide.AppUtils.copyText(
            fragment.context, 
            String.valueOf(map.get(com.valdeno.music.fragment.MusicListRefreshCallback.decodeXorHex("661701"))), 
            ((MusicSearchActivity)fragment.requireActivity()).getBinding().getRoot()
        );
    }
}
