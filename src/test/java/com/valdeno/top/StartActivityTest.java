/*
 * Tests StartActivity's start-up path. A plain start goes to DebugActivity, and a valid encrypted
 * config fills StartActivity.peizhi and lets the countdown hand over to MainActivity. A request
 * answered with an error also ends on DebugActivity, which shows a message. encrypt builds a
 * config as the server sends it, nextStarted draws and drains the looper until an activity starts,
 * and start builds the activity and checks its first hop.
 */
package com.valdeno.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.top.activity.DebugActivity;
import com.google.gson.Gson;
import com.valdeno.music.activity.MusicSearchActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    // Every key the start reads, as the code's own decoder gives it at run time.
    private static final String KEY = StartCallback.decodeXorHex("");

    // The config as the server sends it: encrypted with the key and iv the start decrypts with, as hex.
    private static String encrypt(String plain) throws Exception {
        // Arrays.copyOf pads the UTF-8 bytes of KEY with zeros or cuts them to 16, giving an
        // AES-128 key; the same 16 bytes also serve as the iv.
        byte[] key = Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
            // Each byte becomes two lowercase hex digits, e.g. -1 becomes "ff", so the text is
            // twice the cipher length.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // Runs the main looper until the activity starts another one. Robolectric draws no frames by itself and
    // MotionLayout moves its transition when it is drawn: each turn draws the screen once, as a display would.
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Intent next = null;
        // At most 500 turns of about 10 ms each, roughly five seconds, before assertNotNull fails.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The hidden config URL is "": a plain start goes straight to the error screen.
        assertEquals(DebugActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void aConfigFillsPeizhiAndTheCountdownHandsOverToMain() throws Exception {
        StartActivity activity = start();
        // The config maps KEY to a one-element list holding a one-entry map; the response nests
        // the encrypted hex three maps deep under KEY.
        List<Map<String, String>> nested = Collections.singletonList(Collections.singletonMap(KEY, KEY));
        String config = encrypt(new Gson().toJson(Collections.singletonMap(KEY, nested)));
        String response = new Gson().toJson(Collections.singletonMap(KEY, Collections.singletonMap(KEY, Collections.singletonMap(KEY, config))));
        // A duration of 1 lets the countdown end inside nextStarted's window; the skip text then
        // reads "1".
        StartActivity.setDuration(activity, 1);

        new StartCallback(activity).onSuccess(200, response);

        // The decrypted list lands in peizhi under KEY.
        assertEquals(Collections.singletonList(Collections.singletonMap(KEY, KEY)), StartActivity.peizhi.get(KEY));
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The transition has run to its end, a progress of 1.
        assertEquals(1f, activity.binding.getRoot().getProgress(), 0f);
        assertEquals("1", activity.binding.skipText.getText().toString());
        // Handing over to MainActivity also finishes the start screen.
        assertTrue(activity.isFinishing());
        // The skip button keeps its own target.
        activity.binding.skip.performClick();
        assertEquals(MusicSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestEndsOnTheErrorScreen() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with getAddress; every
        // path answers 500 with no body (-1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            StartActivity activity = start();
            // The URL is passed encrypted, in the same form the config delivers it.
            activity.makeHttpRequest(encrypt("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            Intent next = nextStarted(activity);
            assertEquals(DebugActivity.class.getName(), next.getComponent().getClassName());

            DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, next).setup().get();
            // The error screen shows the message that it was given under KEY.
            assertEquals(next.getStringExtra(KEY), debug.binding.text.getText().toString());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }
}
