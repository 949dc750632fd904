/*
 * Robolectric test of the photo viewer screen. A local HttpServer serves one small PNG. The test
 * opens PhotoViewActivity on that URL, waits for the image to show, and uses the two menu items to
 * queue an Aria download and to share the photo through a content URI. Last, it checks that the
 * shared file can no longer be opened once the activity is destroyed.
 */
package com.app.top.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.AppUtils;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 3 PNG, so decoding it yields a bitmap drawable.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /photo.png is served, and with an image content type.
        server.createContext("/photo.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls. Each 10 ms sleep is followed by advancing the main looper by 50 ms, so
        // delayed posts as well as immediate ones run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void thePhotoShowsAndItsMenusQueueTheDownloadAndShareAFileRemovedOnClose() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra(PhotoViewActivity.stringDecrypt("", 69), url);
        ActivityController<PhotoViewActivity> controller = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup();
        PhotoViewActivity activity = controller.get();
        // Waits for the decoded image to be set on the view; the loading dialog must be gone by
        // then.
        await(() -> activity.binding.image.getDrawable() instanceof BitmapDrawable);
        assertFalse(AppUtils.loadingDialog.isShowing());

        // Menu item 0 queues the photo's URL as an Aria download task.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        assertTrue(Aria.download(activity).taskExists(url));

        // Menu item 1 prepares the share. The file's URI appears asynchronously and is awaited
        // before the chooser is checked.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        await(() -> PhotoViewActivity.getUri(activity) != null);
        Uri uri = PhotoViewActivity.getUri(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is the same URI the activity exposes.
        assertEquals(uri, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(activity.getContentResolver().openInputStream(uri));

        // Runs the screen through pause, stop and destroy; after that, opening the shared URI must
        // fail with FileNotFoundException.
        controller.pause().stop().destroy();
        try {
            activity.getContentResolver().openInputStream(uri);
            throw new AssertionError("the shared file is still there");
        } catch (FileNotFoundException expected) {
        }
    }
}
