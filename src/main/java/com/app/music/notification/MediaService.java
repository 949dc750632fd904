/*
 * One platform MediaPlayer, created in onCreate and released in onDestroy, serves the whole
 * service, and every change is published to the session as playback state and metadata. A song
 * starts through load: reset the player, clear the per-song fields, queue a MediaLoadTask for the
 * song's details, and report buffering. The prepared listener then starts playback, records the
 * duration, publishes metadata and starts the one-second ticker. The state field mirrors the last
 * state published and decides whether play resumes or reloads and whether a seek is applied.
 */
package com.app.music.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.valdeno.top.utils.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plays MusicPlayer's queue: the session's play, pause, next, previous and seek act on the queue and
 * the platform player; a song's details come through MediaLoadTask, its stream through
 * ShortVideoResultHandler kind 2, and PlaybackNotification shows it.
 */
public class MediaService extends MediaBrowserServiceCompat {

    /**
     * Sent with every published state, so controllers keep offering these buttons whatever the
     * current state.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_STOP;

    /**
     * Static so getPlayer can hand it out; it is null before onCreate and after onDestroy, so
     * callers must check.
     */
    private static MediaPlayer player;

    private MediaSessionCompat mediaSession;

    /**
     * Bound to the main looper, so the ticker always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // The song on the player, its details, timed lyric text, artwork and duration.
    private MediaItem item;
    private HashMap details;
    private StringBuilder timedText = new StringBuilder();
    private Bitmap artwork;
    private long duration;
    private MediaMetadataCompat metadata;
    /**
     * The last state passed to setState; onPlay and onSeekTo read it.
     */
    private int state;

    // While playing, the position is published each second: the screen reads it from the state.
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // This check ends the loop by itself once the player pauses or finishes, even when
            // nothing removed the callback.
            if (player != null && player.isPlaying()) {
                // Republishing STATE_PLAYING refreshes the position the state carries, for example
                // 42000 ms after 42 seconds of play.
                setState(PlaybackStateCompat.STATE_PLAYING);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static MediaPlayer getPlayer() {
        return player;
    }

    static void setDetails(MediaService service, HashMap details) {
        service.details = details;
    }

    static HashMap getDetails(MediaService service) {
        return service.details;
    }

    static void setTimedText(MediaService service, StringBuilder timedText) {
        service.timedText = timedText;
    }

    static StringBuilder getTimedText(MediaService service) {
        return service.timedText;
    }

    // The artwork of the song MediaLoadTask loaded; one of a song since replaced is dropped.
    static void setArtwork(MediaService service, MediaItem item, Bitmap bitmap) {
        // An identity comparison: a MediaLoadTask for a song already skipped still calls in, and
        // its bitmap must not land on the new song.
        if (item != service.item) {
            return;
        }
        service.artwork = bitmap;
        service.publishMetadata();
        service.showNotification();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            // The duration is known only once the stream is prepared, so the metadata is
            // republished here with it.
            duration = mp.getDuration();
            publishMetadata();
            setState(PlaybackStateCompat.STATE_PLAYING);
            showNotification();
            // Posted rather than run directly, so the first tick comes after this callback
            // returns; load, onPause, onStop and onDestroy remove it when playback ends.
            handler.post(ticker);
        });
        mediaSession = new MediaSessionCompat(this, getPackageName());
        mediaSession.setCallback(new SessionCallback());
        mediaSession.setActive(true);
        // Publishing STATE_NONE with the actions before the token is set gives the first
        // controller that connects a defined state.
        setState(PlaybackStateCompat.STATE_NONE);
        setSessionToken(mediaSession.getSessionToken());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Routes media button intents, such as those the notification actions send, to
        // SessionCallback.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        mediaSession.release();
        player.release();
        // Cleared so getPlayer reports no player rather than a released one.
        player = null;
        // Reset so that a later service instance starts in the foreground again instead of only
        // posting a notification.
        PlaybackNotification.foregroundStarted = false;
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot(getPackageName(), null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaItem>> result) {
        // A copy of the queue is sent, so later changes to the queue do not alter the list handed
        // to the browser.
        result.sendResult(new ArrayList<>(MusicPlayer.getInstance().mediaItems));
    }

    private void setState(int state) {
        this.state = state;
        // The position is read only while playing or paused; in any other state 0 is published,
        // because the player has just been reset or is not yet prepared.
        long position = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED
                ? player.getCurrentPosition() : 0;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setActions(ACTIONS)
                .setState(state, position, 1.0f).build());
    }

    // Title, artist and id from the queue's item; lyrics, artwork and duration as far as loaded.
    private void publishMetadata() {
        MediaDescriptionCompat description = item.getDescription();
        metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle())
                .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, timedText.toString())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, artwork)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build();
        mediaSession.setMetadata(metadata);
    }

    // The notification takes its small icon from the artwork, so it waits for it.
    private void showNotification() {
        if (artwork != null) {
            PlaybackNotification.showNotification(this, new MediaItem(metadata.getDescription(), MediaItem.FLAG_PLAYABLE), state);
        }
    }

    // Loads the queue's current song: its details first (MediaLoadTask), then its stream.
    private void load() {
        MusicPlayer queue = MusicPlayer.getInstance();
        // The old song's ticker and stream are dropped first, so no position from them is
        // published for the new song.
        handler.removeCallbacks(ticker);
        player.reset();
        item = queue.mediaItems.get(queue.currentIndex);
        // The per-song fields are cleared before the request, so the previous song's details,
        // lyrics, artwork and duration never mix with the new one's.
        details = null;
        timedText = new StringBuilder();
        artwork = null;
        duration = 0;
        publishMetadata();
        try {
            // The URL is the host followed by the item's media id; an IllegalArgumentException
            // from building or queuing the request is caught below.
            new http.NetRequest(ApiUtils.host + item.getDescription().getMediaId(), null, null).build()
                    .enqueue(new MediaLoadTask(this, item));
            // Buffering is reported only once the request is queued; the prepared listener later
            // moves the state to playing.
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setState(PlaybackStateCompat.STATE_NONE);
        }
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {

        // A paused song resumes; otherwise the queue's current song is loaded.
        @Override
        public void onPlay() {
            MusicPlayer queue = MusicPlayer.getInstance();
            if (queue.mediaItems.isEmpty()) {
                return;
            }
            // Resuming needs both a paused player and the same MediaItem object still at the queue
            // index; if the lists have replaced the queue, the song is loaded again.
            if (state == PlaybackStateCompat.STATE_PAUSED && queue.mediaItems.get(queue.currentIndex) == item) {
                player.start();
                setState(PlaybackStateCompat.STATE_PLAYING);
                showNotification();
                handler.post(ticker);
                return;
            }
            load();
        }

        @Override
        public void onPause() {
            // A pause that arrives while nothing plays, for example while buffering, is ignored
            // and leaves the state as it is.
            if (player.isPlaying()) {
                player.pause();
                handler.removeCallbacks(ticker);
                setState(PlaybackStateCompat.STATE_PAUSED);
                showNotification();
            }
        }

        @Override
        public void onSkipToNext() {
            MusicPlayer queue = MusicPlayer.getInstance();
            if (!queue.mediaItems.isEmpty()) {
                // Wraps around: with 3 items, index 2 moves to 0.
                queue.currentIndex = (queue.currentIndex + 1) % queue.mediaItems.size();
                load();
            }
        }

        @Override
        public void onSkipToPrevious() {
            MusicPlayer queue = MusicPlayer.getInstance();
            if (!queue.mediaItems.isEmpty()) {
                // Adding the size keeps the left operand non-negative, since Java's % keeps the
                // sign: index 0 of 3 gives (0 - 1 + 3) % 3 = 2.
                queue.currentIndex = (queue.currentIndex - 1 + queue.mediaItems.size()) % queue.mediaItems.size();
                load();
            }
        }

        @Override
        public void onSeekTo(long position) {
            if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
                player.seekTo((int) position);
                // Republishing the same state sends the new position to controllers at once
                // instead of at the next tick; seeks in any other state are ignored.
                setState(state);
            }
        }

        // The notification's dismiss: the song stops and the service leaves the foreground.
        @Override
        public void onStop() {
            handler.removeCallbacks(ticker);
            // reset rather than release keeps the player usable for the next onPlay.
            player.reset();
            item = null;
            setState(PlaybackStateCompat.STATE_NONE);
            // true removes the notification along with the foreground status, and clearing the
            // flag makes the next showNotification start the foreground again.
            stopForeground(true);
            PlaybackNotification.foregroundStarted = false;
        }
    }
}
