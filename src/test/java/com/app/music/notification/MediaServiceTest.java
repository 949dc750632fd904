/*
 * Robolectric tests of the music playback service. A local HttpServer serves song details JSON, a
 * PNG for artwork and a stream reply. A default ProxySelector routes every non-loopback host
 * through that server. Two shadows capture the session's callback and metadata and send a
 * controller's transport calls to that callback. Each test builds MediaService with a three-item
 * queue positioned on its second item, plus a MediaControllerCompat on the service's session
 * token. It then drives play, pause and skips, polling the main looper until the expected state
 * appears.
 */
package com.app.music.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.sun.net.httpserver.HttpServer;
import com.valdeno.music.activity.MusicControllerCallback;
import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.top.utils.ApiUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import com.app.top.activity.ShortVideoResultHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// MediaService is reached by name: it compiles once ShortVideoResultHandler (kind 2, its stream callback) does.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaServiceTest.RoutedSession.class, MediaServiceTest.RoutedControls.class})
public class MediaServiceTest {
    // Robolectric's platform session has no system service behind it: these hand a controller's
    // transport calls to the session's callback, as the system does.
    @Implements(MediaSession.class)
    public static class RoutedSession {
        /**
         * Static so the test and every shadow instance share it. It holds the last callback any
         * session registered. A transport call made before one is set fails with
         * NullPointerException.
         */
        static MediaSession.Callback callback;
        /**
         * Cleared in start, so null means the service has not published metadata during this test.
         */
        static MediaMetadata metadata;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            RoutedSession.callback = callback;
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            RoutedSession.metadata = metadata;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class RoutedControls {
        @Implementation
        protected void play() {
            RoutedSession.callback.onPlay();
        }

        @Implementation
        protected void pause() {
            RoutedSession.callback.onPause();
        }

        @Implementation
        protected void skipToNext() {
            RoutedSession.callback.onSkipToNext();
        }

        @Implementation
        protected void skipToPrevious() {
            RoutedSession.callback.onSkipToPrevious();
        }
    }

    private HttpServer server;
    private ProxySelector previous;
    private String base;
    private MediaControllerCompat controller;
    private Service service;

    // MediaLoadTask's keys, built by its own decoder.
    private static String key(String hex) throws Exception {
        // Builds the JSON field names with the same decoder the loader uses, so the served details
        // match whatever names the loader looks up.
        return MediaLoadTask.decodeXorHex(hex);
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // A nested JSON object whose innermost values are the artwork URL under base and a
        // one-entry list pairing the string 1.5 with the text first line. The lyrics assertion in
        // the first test checks for that text.
        String details = "{\"" + key("295a4a4a") + "\":{\"" + key("3e435e5651585756") + "\":{\"" + key("3d4655") + "\":\""
                + base + "art.png\"},\"" + key("21414e505a4558") + "\":[{\"" + key("39425b57") + "\":\"1.5\",\""
                + key("215a5854766a544455") + "\":\"first line\"}]}}";
        // The stream reply embeds the song URL under base between two decoded fragments, which
        // ties it to the media info registered below.
        String stream = ShortVideoResultHandler.decodeHexXorThree("3d1a034c") + base + "song.mp3"
                + ShortVideoResultHandler.decodeHexXorThree("42");
        // A real 4 by 4 PNG, so decoding the artwork yields a bitmap for the display-icon
        // assertion.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Path /s2 matches the media id of the current item, so it gets the details. /art.png gets
        // the image, and any other path gets the stream reply.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The stream request names a base of the code's own; the proxy below brings it here.
            byte[] body = path.equals("/s2") ? details.getBytes(StandardCharsets.UTF_8)
                    : path.equals("/art.png") ? png.toByteArray() : stream.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Kept so stop can restore the process-wide selector for later tests.
        previous = ProxySelector.getDefault();
        Proxy local = new Proxy(Proxy.Type.HTTP, server.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Loopback URIs go direct, and any other host goes through this server as an HTTP
                // proxy. A request to the code's own base therefore arrives here with its path
                // intact.
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : local);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Gives ShadowMediaPlayer a 180000 ms duration for the song URL, so preparing it succeeds
        // and the metadata duration can be checked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "song.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Three playable items with ids s1 to s3. An index of 1 makes s2 current, matching the /s2
        // details path.
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            items.add(new MediaItem(new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "s" + i)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Song " + i).build().getDescription(), MediaItem.FLAG_PLAYABLE));
        }
        MusicPlayer.getInstance().mediaItems = items;
        MusicPlayer.getInstance().currentIndex = 1;
        // Static state survives between tests, so the foreground flag and captured metadata are
        // reset before each new service is built.
        PlaybackNotification.foregroundStarted = false;
        RoutedSession.metadata = null;
        // Creating the service sets up its session, and the controller connects to that session
        // through its token.
        service = Robolectric.buildService(MediaService.class).create().get();
        controller = new MediaControllerCompat(RuntimeEnvironment.getApplication(), ((MediaBrowserServiceCompat) service).getSessionToken());
    }

    @After
    public void stop() {
        // The guard skips cleanup when start failed before the server existed. ApiUtils.host is
        // reset because the first test points it at this server, which is now stopped.
        if (server != null) {
            ProxySelector.setDefault(previous);
            server.stop(0);
            ApiUtils.host = "";
        }
    }

    // Polls up to 1000 times with a 10 ms sleep each, about ten seconds. Idling the main looper
    // runs callbacks posted by worker threads, which otherwise never run under Robolectric's
    // paused looper. The final check fails the test if the condition never held.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MediaMetadataCompat metadata() {
        return MediaMetadataCompat.fromMediaMetadata(RoutedSession.metadata);
    }

    private int state() {
        return controller.getPlaybackState().getState();
    }

    @Test
    public void playLoadsTheSongStartsThePlayerAndPostsTheNotification() throws Exception {
        // Points the details request at the local server; without this the details request cannot
        // be built, as in the skip test.
        ApiUtils.host = base;
        controller.getTransportControls().play();
        // Captured before the wait so the same player object is checked after play and after
        // pause.
        MediaPlayer player = MediaService.getPlayer();
        await(() -> state() == PlaybackStateCompat.STATE_PLAYING && shadowOf(service).getLastForegroundNotification() != null);
        // The foreground notification must carry three actions while playing.
        assertEquals(3, shadowOf(service).getLastForegroundNotification().actions.length);
        assertTrue(player.isPlaying());
        assertEquals(180000, metadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        // The song details' lyric lines reach the lyrics page of the music screen.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaService.class), new Binder());
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        // Hands the captured metadata straight to the screen's controller callback instead of
        // waiting for a binding to deliver it.
        new MusicControllerCallback(screen).onMetadataChanged(metadata());
        assertEquals("first line", screen.lrcFragment.lrcView.getText().toString());
        assertNotNull(metadata().getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON));

        controller.getTransportControls().pause();
        // Pause runs through the routed controls to the session callback, and the state change is
        // awaited on the main looper.
        await(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertTrue(!player.isPlaying());
    }

    // An item without artwork still gets a small icon, which every posted notification needs.
    @Test
    public void notificationOfAnItemWithoutArtworkHasASmallIcon() {
        // Item 0 has only an id and a title, so the notification is built without artwork.
        PlaybackNotification.showNotification(service, MusicPlayer.getInstance().mediaItems.get(0), PlaybackStateCompat.STATE_PLAYING);
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
    }

    @Test
    public void nextAndPreviousMoveTheQueueEvenWhenTheDetailsUrlFails() throws Exception {
        // The base is hidden (""), so the details request cannot be built: the service stays usable.
        controller.getTransportControls().play();
        // Play still publishes the current item's metadata even though its details cannot be
        // fetched.
        await(() -> metadata() != null && "s2".equals(metadata().getDescription().getMediaId()));
        // Playback never starts, so the state stays NONE, yet skips still work below.
        assertEquals(PlaybackStateCompat.STATE_NONE, state());
        // Next moves index 1 to 2, then wraps 2 to 0. Previous wraps 0 back to 2, so s3 becomes
        // current.
        controller.getTransportControls().skipToNext();
        await(() -> MusicPlayer.getInstance().currentIndex == 2);
        controller.getTransportControls().skipToNext();
        await(() -> MusicPlayer.getInstance().currentIndex == 0);
        controller.getTransportControls().skipToPrevious();
        await(() -> MusicPlayer.getInstance().currentIndex == 2);
        assertEquals("s3", metadata().getDescription().getMediaId());
    }
}
