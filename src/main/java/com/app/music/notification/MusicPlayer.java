package com.app.music.notification;

import android.support.v4.media.MediaBrowserCompat.MediaItem;

import java.util.ArrayList;

/** The play queue: the song lists fill it and set the index, MediaService plays from it. */
public final class MusicPlayer {

    public static MusicPlayer instance;

    public ArrayList<MediaItem> mediaItems = new ArrayList<>();

    public int currentIndex;

    public static MusicPlayer getInstance() {
        synchronized (MusicPlayer.class) {
            if (MusicPlayer.instance == null) {
                MusicPlayer.instance = new MusicPlayer();
            }
        }
        return MusicPlayer.instance;
    }
}
