/*
 * Robolectric tests of the download list screen, backed by the Aria download library. A plain
 * socket server on loopback serves SIZE zero bytes, or the requested byte range, for any path.
 * Paths starting with /slow stop halfway until the release latch opens. Tests queue single or
 * grouped downloads into external storage, open DownloadActivity, and poll entry states while
 * idling the main looper. They then act on list rows and check the list, the files and the intents
 * started.
 */
package com.app.top.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.valdeno.top.adapter.DownloadAdapter;
import com.valdeno.top.databinding.ItemDownBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    /**
     * 256 KiB, which is 262144 bytes per served file.
     */
    private static final int SIZE = 256 * 1024;

    // Aria reads Content-Length under that exact spelling, which com.sun.net.httpserver rewrites
    // (Content-length): so the file is served from a plain socket.
    private ServerSocket server;
    /**
     * Opened by a test, or by stop, so held /slow replies can finish and their threads end.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void start() throws Exception {
        // FileProvider caches its roots per authority for the process; each test has a new storage dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Port 0 with a backlog of 50, bound only to loopback.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Each accepted socket is served on its own thread, so a held /slow reply does not block
        // other downloads. Closing the server makes accept throw, which ends the loop.
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        // A daemon thread, so a blocked accept never keeps the test process alive.
        accept.setDaemon(true);
        accept.start();
    }

    // Serves SIZE zero bytes, or the asked range of them; a /slow file holds back its second half.
    private void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            // The request line has the form METHOD PATH VERSION, so the second word is the path.
            String path = in.readLine().split(" ")[1];
            int from = 0;
            int to = SIZE - 1;
            // Header lines are read until the blank line that ends them; every reply covers the
            // whole file unless a Range header narrows it.
            for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range: bytes=")) {
                    // 13 is the length of "range: bytes=". The -1 limit keeps a trailing empty
                    // part, so bytes=1000- gives from 1000 and to SIZE minus 1, which is 262143.
                    String[] range = line.substring(13).trim().split("-", -1);
                    from = Integer.parseInt(range[0]);
                    to = range[1].isEmpty() ? SIZE - 1 : Integer.parseInt(range[1]);
                }
            }
            // For the open range above this gives 261144 bytes, sent as 130572 zero bytes and then
            // the rest.
            int length = to - from + 1;
            // The reply is always 206 with an exact Content-Length and Content-Range, even for a
            // request with no Range header.
            out.write(("HTTP/1.1 206 Partial Content\r\nContent-Length: " + length + "\r\nContent-Range: bytes " + from + "-" + to
                    + "/" + SIZE + "\r\nContent-Type: application/octet-stream\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.write(new byte[length / 2]);
            // Flushing makes the first half reach the client before a /slow reply waits, so the
            // download is seen running.
            out.flush();
            // The prefix also matches /slow-below.
            if (path.startsWith("/slow")) {
                release.await(30, TimeUnit.SECONDS);
            }
            out.write(new byte[length - length / 2]);
        } catch (Exception ignored) {
            // the client went away
        }
    }

    @After
    public void stop() throws Exception {
        // Opening the latch first lets held server threads write out their data before the socket
        // is closed.
        release.countDown();
        server.close();
    }

    /**
     * Registering free space lets Aria accept the task. The file is named after the path without
     * its leading slash, so /file becomes file.bin. create queues the download and the URL is
     * returned as its key.
     */
    private String queue(String path) {
        // Aria checks the free space first; Robolectric's file system reports none by default.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        String url = "http://127.0.0.1:" + server.getLocalPort() + path;
        String file = new File(Environment.getExternalStorageDirectory(), path.substring(1) + ".bin").getAbsolutePath();
        Aria.download(RuntimeEnvironment.getApplication()).load(url).ignoreCheckPermissions()
                .ignoreFilePathOccupy().setFilePath(file).create();
        return url;
    }

    // Queues a group of two files into the folder of that name, and waits until it has finished.
    private List<String> queueGroup(String dir) throws InterruptedException {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/" + dir;
        List<String> urls = Arrays.asList(url + "-1", url + "-2");
        // Two URLs, dir-1 and dir-2, are downloaded into a folder under external storage with a
        // declared total of 2 times SIZE.
        Aria.download(RuntimeEnvironment.getApplication()).loadGroup(urls).ignoreCheckPermissions().setFileSize(2 * SIZE)
                .setDirPath(new File(Environment.getExternalStorageDirectory(), dir).getAbsolutePath()).create();
        // Waits for group state 1, the same state the single-file test treats as finished.
        waitFor(() -> {
            DownloadGroupEntity group = Aria.download(RuntimeEnvironment.getApplication()).getGroupEntity(urls);
            return group != null && group.getState() == 1;
        });
        return urls;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 polls of 10 ms each, about 15 seconds, idling the main looper between polls
        // so Aria's posted updates reach the list.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static DownloadAdapter adapter(DownloadActivity activity) {
        return (DownloadAdapter) activity.binding.rv.getAdapter();
    }

    // Aria keeps its records for the whole run, so other tests' downloads may be listed too.
    private static int position(DownloadActivity activity, String url) {
        for (int i = 0; i < adapter(activity).data.size(); i++) {
            if (url.equals(adapter(activity).data.get(i).getKey())) {
                return i;
            }
        }
        // -1 means the URL is not in the adapter's list.
        return -1;
    }

    private static int state(DownloadActivity activity, String url) {
        int position = position(activity, url);
        // -2 marks an entry that is not listed, a value kept apart from every state the tests wait
        // for.
        return position < 0 ? -2 : adapter(activity).data.get(position).getState();
    }

    private static ItemDownBinding row(DownloadActivity activity, int position) {
        RecyclerView rv = activity.binding.rv;
        // Without an explicit measure and layout pass, the RecyclerView has bound no view holders,
        // and the lookup would return null. Rows beyond 4000 pixels down would stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ItemDownBinding.bind(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void queuedDownloadShowsAndCompletesWithItsSize() throws Exception {
        // Queued before the activity opens, so the list must pick the task up from Aria's records.
        String url = queue("/file");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertTrue(position(activity, url) >= 0);
        waitFor(() -> state(activity, url) == 1);
        ItemDownBinding row = row(activity, position(activity, url));
        // A finished row shows the full size and hides its progress bar, and the file on disk
        // holds exactly SIZE bytes.
        assertEquals(CommonUtil.formatFileSize(SIZE), row.fileSize.getText().toString());
        assertEquals(View.INVISIBLE, row.progressBar.getVisibility());
        assertEquals(SIZE, new File(Environment.getExternalStorageDirectory(), "file.bin").length());

        // A finished row's button opens the file through the FileProvider, in a new task that may read it.
        row.button.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content", open.getData().getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), open.getData().getAuthority());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION,
                open.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Test
    public void stoppingAndDeletingARowChangeTheList() throws Exception {
        // The /slow reply stops halfway, so the task stays in state 4 long enough for the row's
        // button to stop it.
        String url = queue("/slow");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        waitFor(() -> state(activity, url) == 4);

        row(activity, position(activity, url)).button.performClick();
        waitFor(() -> state(activity, url) == 2);
        // Aria records the stop in its database after it tells the list.
        waitFor(() -> Aria.download(activity).getFirstDownloadEntity(url).getState() == 2);

        // The row count is taken before the delete, so the assertion shows exactly one row left
        // the list.
        int rows = adapter(activity).getItemCount();
        row(activity, position(activity, url)).cardview.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows - 1, adapter(activity).getItemCount());
        assertEquals(-1, position(activity, url));
        // Deleting from the dialog must also remove the task from Aria, not just from the adapter.
        waitFor(() -> !Aria.download(activity).taskExists(url));
    }

    @Test
    public void rowsBelowADeletedGroupRowStillTakeTheirUpdates() throws Exception {
        // The slow download is queued first, and the group is finished before the screen opens.
        // The screen lists the group above it, which the position check confirms.
        String slow = queue("/slow-below");
        String group = Aria.download(RuntimeEnvironment.getApplication()).getGroupEntity(queueGroup("above")).getKey();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        waitFor(() -> state(activity, slow) == 4);
        assertTrue(position(activity, group) < position(activity, slow));

        // The group's entry alone goes (no group listener here renumbers the list): the row below must still take its end.
        row(activity, position(activity, group)).cardview.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the held reply only after the delete means the slow row's completion arrives
        // after the rows have shifted up by one.
        release.countDown();
        // A hidden progress bar on the slow row's new position shows the completion update reached
        // the right row.
        waitFor(() -> row(activity, position(activity, slow)).progressBar.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void finishedGroupRowOpensItsFolder() throws Exception {
        List<String> urls = queueGroup("group");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();

        // For a finished group, the row's button opens its folder rather than a file.
        row(activity, position(activity, Aria.download(activity).getGroupEntity(urls).getKey())).button.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The content URI's path ends in the group's folder name.
        assertEquals("/files/group", open.getData().getPath());
    }
}
