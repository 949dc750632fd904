/*
 * Turns a tap on a chart row into playback. It rebuilds the whole play queue from the rows held by
 * the BangListCallback's fragment, then records that queue, the raw list and the tapped position
 * on shared player state before telling the media controller to play. The fragment is reached
 * through bangCallback at click time, so the list used is the one shown at that moment.
 */
package com.valdeno.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.music.adapter.BangItemListener;
import com.app.music.notification.MusicPlayer;
import com.app.music.notification.PlaybackNotification;
import com.app.top.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 排行榜列表项点击处理器
 * 处理列表项的点击和更多按钮点击事件
 */
public final class BangItemClickListener implements OnItemClickListener, BangItemListener {
    /** 
     * 创建该处理器的排行榜回调，持有当前的音乐列表Fragment
     */
    public final BangListCallback bangCallback;

    public BangItemClickListener(BangListCallback bangCallback) {
        this.bangCallback = bangCallback;
    }

    /**
     * 处理列表项点击和更多按钮点击事件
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
        MusicListFragment fragment = bangCallback.fragment;
        // Each row becomes one queue item, in list order, so position picks the same song in
        // mediaItems and playList. For example, tapping row 3 of a 10-row list gives a 10-item
        // queue with currentIndex 3.
        for (HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>) MusicListFragment.getListmap(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // String.valueOf turns an absent field into the text "null" instead of failing, so
            // every row still yields an item.
            builder.putString(com.valdeno.music.fragment.BangListCallback.decodeXorHex("34494c505b404b0c054e474b4e09054e575343435353092c4b5c455a4b5e404d5b5b5e4f"), String.valueOf(entry.get(com.valdeno.music.fragment.BangListCallback.decodeXorHex("3b494a4e"))));
            builder.putString(com.valdeno.music.fragment.BangListCallback.decodeXorHex("34494c505b404b0c054e474b4e09054e575343435353092c4b5c455a4b5e404a4051505b5b5e4f"), String.valueOf(entry.get(com.valdeno.music.fragment.BangListCallback.decodeXorHex("3455405b5c41"))));
            builder.putString(com.valdeno.music.fragment.BangListCallback.decodeXorHex("34494c505b404b0c054e474b4e09054e57534343535309254e474b4e58504b"), String.valueOf(entry.get(com.valdeno.music.fragment.BangListCallback.decodeXorHex("3c4b"))));
            final MediaMetadataCompat metadata = builder.build();
            // 2 is MediaBrowserCompat.MediaItem.FLAG_PLAYABLE, so each item is marked playable.
            final MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2);
            items.add(item);
        }
        // The queue, the shared playlist and the index are all assigned before play() is issued.
        MusicPlayer.getInstance().mediaItems = items;
        MusicSearchActivity.playList = MusicListFragment.getListmap(fragment);
        MusicPlayer.getInstance().currentIndex = position;
        PlaybackNotification.getInstance().controller.getTransportControls().play();
    }
}
