/*
 * Robolectric tests for the short-video screen. Each test opens ShortVideoActivity with a parser
 * list placed in StartActivity.peizhi, then drives it by a click, by a reflective call to
 * getVideoUrl, or by handing a ShortVideoResultHandler a JSON answer. A local HttpServer counts
 * every request and records its raw path, so tests can check how many links were fetched and which
 * ones. The static AppUtils.loadingDialog is reset before each test, so a dialog left over from an
 * earlier test cannot satisfy or break the loading assertions. Background work is awaited by
 * sleeping and idling the main looper in short rounds.
 */
package com.app.top.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.sun.net.httpserver.HttpServer;
import com.valdeno.top.StartActivity;
import com.valdeno.top.utils.ResponseCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    private HttpServer server;
    /**
     * Requests seen by the server; tests that must send nothing assert it stays 0.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * The handler runs on the server's thread while the test thread reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        AppUtils.loadingDialog = null;
        // Port 0 lets the system pick a free port, read back later through getAddress(); backlog 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            paths.add(exchange.getRequestURI().getRawPath());
            // Only the exact decoded path /v.mp4 gets content; the cover and any other path get
            // 404.
            if (!exchange.getRequestURI().getPath().equals("/v.mp4")) {
                // Only the video answers: a failed candidate is not played.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The two headers a candidate link is asked for, named by the code's own decoder.
            exchange.getResponseHeaders().add(ResponseCallback.decodeXorHex("6a7c716a617b6a29297d7965"), "video/mp4");
            exchange.getResponseHeaders().add(ResponseCallback.decodeXorHex("6a7c716a617b6a2931797b79636c"), "4");
            // The declared length of 4 matches the four zero bytes written next, so the exchange
            // completes cleanly.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Stops at once, so each test starts on a fresh server with a new port.
        server.stop(0);
    }

    // The parser list as the config holds it; its keys come from the screen's own decoder.
    private ShortVideoActivity open(ArrayList<HashMap<String, Object>> parsers) {
        // The list must be in the config before setup(), because setup() runs onCreate, which is
        // where the screen reads it.
        StartActivity.peizhi.put(ShortVideoActivity.stringDecrypt("", 110), parsers);
        return Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
    }

    /**
     * One parser entry, enough for the screen to build its dropdown and reach its request code.
     */
    private ShortVideoActivity openWithOneParser() {
        HashMap<String, Object> parser = new HashMap<>();
        parser.put(ShortVideoActivity.stringDecrypt("", 110), "");
        ArrayList<HashMap<String, Object>> parsers = new ArrayList<>();
        parsers.add(parser);
        return open(parsers);
    }

    /**
     * Up to 500 rounds of 10 ms sleep plus a main-looper idle, about 5 s in all. It returns
     * silently when time runs out, so callers assert the outcome afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anEmptyLinkShowsTheToastAndSendsNothing() {
        ShortVideoActivity activity = openWithOneParser();
        // The link field is untouched, so the click goes with empty text.
        activity.binding.go.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Still null from start(), which shows the click never opened a loading dialog.
        assertNull(AppUtils.loadingDialog);
        assertEquals(0, requests.get());
    }

    @Test
    public void anEmptyParserListStillOpensTheScreen() {
        ShortVideoActivity activity = open(new ArrayList<>());
        // The dropdown adapter exists even with no parsers, and it has zero entries.
        assertEquals(0, activity.binding.textInputEditText2.getAdapter().getCount());
    }

    @Test
    public void aParserTypeThatMatchesNoBranchClosesTheLoadingDialog() throws Exception {
        ShortVideoActivity activity = openWithOneParser();
        // Reached by reflection with setAccessible. The URL names port 1, not the test server, and
        // a type no branch handles means no request is made at all.
        Method getVideoUrl = ShortVideoActivity.class.getDeclaredMethod("getVideoUrl", String.class, String.class,
                HashMap.class, HashMap.class, String.class);
        getVideoUrl.setAccessible(true);
        getVideoUrl.invoke(activity, "http://127.0.0.1:1/", "no such type", null, null, "link");
        // Lets the dismissal posted to the main thread run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must exist here, since start() cleared it, so getVideoUrl opened it before
        // closing it again.
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(0, requests.get());
    }

    // A parser's answer in JSON names the video and a cover: exactly their two links are asked for, and the
    // video is played. A bare marker in it is no link and fails as a failed request does.
    private void answerPlaysTheVideo(int kind, String marker) throws Exception {
        // A single parser suffices; the answer is handed straight to the handler, not fetched.
        ShortVideoActivity activity = openWithOneParser();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The marker must be a prefix of the server URL, because part is cut from that URL after
        // the marker's length.
        assertTrue(base.startsWith(marker));
        // part is the server's video URL with the marker's characters removed from its front.
        String part = (base + "/v.mp4").substring(marker.length());
        // What the screen plays: the link with the code's own prefix, as ActionRunnable builds it.
        String played = Uri.decode((kind == 0 ? UiDispatchTask.decryptString("6a495551")
                : UiDispatchTask.decryptStringAlt("7175696d")) + part);
        // Without registered media info the shadow player cannot prepare this data source; here it
        // has a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(played), null),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Collects exceptions thrown on any thread during the flow, so a crash on a background
        // thread fails the test through the final assertion.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));

        // Opened first so the test can check that the handler's path closes it.
        AppUtils.showLoading(activity);
        // The title is set to the bare marker, so the answer holds one non-link value beside the
        // two real links.
        new ShortVideoResultHandler(kind, activity).onSuccess(200, "{\"data\":{\"title\":\"" + marker + "\",\"video\":\""
                + base + "/v.mp4\",\"cover\":\"" + base + "/c.jpg\"}}");
        VideoView videoView = activity.binding.videoview;
        // Waits for both conditions together: playback alone could come before the second fetch is
        // recorded.
        idleUntil(() -> videoView.getCurrentPlayState() == VideoView.STATE_PLAYING && paths.size() == 2);

        assertEquals(Set.of("/v.mp4", "/c.jpg"), Set.copyOf(paths));
        // The set comparison alone would accept repeats; the size of 2 shows each link was fetched
        // exactly once.
        assertEquals(2, paths.size());
        assertEquals(List.of(), uncaught);
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.linear.getVisibility());
        // mUrl is read by reflection from BaseVideoView to prove the exact link handed to the
        // player.
        Field url = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(played, url.get(videoView));
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());
    }

    @Test
    public void aKindZeroAnswerPlaysItsVideo() throws Exception {
        // The marker comes from the handler's XOR-hex decoder, matching kind 0.
        answerPlaysTheVideo(0, ShortVideoResultHandler.decodeXorHex("03233f3b"));
    }

    @Test
    public void aKindOneAnswerPlaysItsVideo() throws Exception {
        // Kind 1 uses the handler's other decoder for its marker.
        answerPlaysTheVideo(1, ShortVideoResultHandler.decodeHexXorOne("03223e3a"));
    }
}
