/*
 * Robolectric tests for the wallpaper screens: the category list, a category's grid with its sort
 * and orientation toggles, and the search screen. A local HttpServer under /w answers each request
 * with the body stored in pages for its raw query, or 404 when none is stored, and counts every
 * request. Bodies are JSON of the form { a : { b : [items] } }, with keys taken from each
 * callback's own decoder. They are either served to the screen's real request or handed straight
 * to a callback's onSuccess. Waits idle the main looper with virtual time so the refresh spinner
 * can settle, and rows are reached by laying the RecyclerView out at a fixed size.
 */
package com.app.top.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sun.net.httpserver.HttpServer;
import com.valdeno.top.adapter.WallpaperThreeAdapter;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {
    private HttpServer server;
    // Body per query string; anything else is answered 404.
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    /**
     * Counts every request to /w, including those answered 404.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w", exchange -> {
            requests.incrementAndGet();
            // String.valueOf turns a missing query into the text "null", which matches no stored
            // page, so the request gets 404 instead of a null lookup in the ConcurrentHashMap.
            String body = pages.get(String.valueOf(exchange.getRequestURI().getRawQuery()));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body, so writing the empty array adds nothing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String base() {
        // Screens append their page value to this URL, giving queries such as p=0 for the first
        // page and p=30 for the next, the keys the tests store.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/w?p=";
    }

    /**
     * A one-entry map, the shape of a single list item in a page.
     */
    private static Map<String, Object> item(String key, String value) {
        Map<String, Object> item = new HashMap<>();
        item.put(key, value);
        return item;
    }

    // Adds { a : { b : items } } to the body; several parsers' keys can share one body.
    @SuppressWarnings("unchecked")
    private static Map<String, Object> put(Map<String, Object> body, String a, String b, List<?> items) {
        ((Map<String, Object>) body.computeIfAbsent(a, k -> new HashMap<String, Object>())).put(b, items);
        return body;
    }

    /**
     * A fresh body holding one key path and the given items, serialised with Gson.
     */
    private static String json(String a, String b, Map<?, ?>... items) {
        return new Gson().toJson(put(new HashMap<>(), a, b, List.of(items)));
    }

    // Records how the adapter reports its changes.
    private static List<String> observe(RecyclerView.Adapter<?> adapter) {
        // Only insert and change events are recorded; removals and moves would not show up.
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        });
        return events;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Like a plain poll, but each round also advances the looper's clock by 50 ms so the
        // spinner's delayed steps run. After about 500 rounds it fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    // The spinner has gone back to rest (it passes through other states while it pulls and runs).
    private static boolean idle(SmartRefreshLayout srl) {
        return srl.getState() == RefreshState.None;
    }

    // The library starts load-more when its footer is pulled up, which needs a footer view (the app sets
    // none); the test hands the call to the listener the screen registered.
    private static void loadMore(SmartRefreshLayout srl) throws Exception {
        // The screen's listener is read from the private field by reflection.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(srl)).onLoadMore(srl);
    }

    private static int count(RecyclerView rv) {
        // -1 means no adapter has been set yet, which keeps it apart from an empty list's 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        // Measures and lays out at an exact 1080 by 4000 so view holders are bound.
        // findViewHolderForAdapterPosition gives null for an unlaid position, and itemView would
        // then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoriesFillTheListAndATapOpensTheCategory() {
        // The list URL is hidden (""): the request fails when built and the screen stays usable.
        WallpaperOneActivity activity = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
        // Item keys come from the handler's decoder. The first item carries an id of 7; the second
        // has only a name.
        String name = WallpaperOneResultHandler.decodeXorHex("584e4d49");
        String id = WallpaperOneResultHandler.decodeXorHex("5f4c");
        Map<String, Object> first = item(name, "Nature");
        first.put(id, "7");
        new WallpaperOneResultHandler(activity).onSuccess(200, new Gson().toJson(put(new HashMap<>(),
                WallpaperOneResultHandler.decodeXorHex("445657"), WallpaperOneResultHandler.decodeXorHex("5543545043495c4a"),
                List.of(first, item(name, "City")))));
        // Both items become rows, including the one with no id.
        assertEquals(2, count(activity.binding.rv));

        // Tapping the first row must start WallpaperTwoActivity, with its id passed under the same
        // key.
        row(activity.binding.rv, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra(id));
    }

    @Test
    public void aCategoryLoadsItsGridAppendsTheNextPageAndATapOpensThePhoto() throws Exception {
        // The first page is read with WallpaperTwoLoadCallback's keys and the next page with
        // WallpaperTwoLoadMoreTask's, so each page is built with its own reader's decoder.
        String image = WallpaperTwoLoadCallback.decodeXorHex("650c");
        // Two items on the first page and one on the next, at offset 30.
        pages.put("p=0", json(WallpaperTwoLoadCallback.decodeXorHex("601c1d"),
                WallpaperTwoLoadCallback.decodeXorHex("64181c0d16010906"), item(image, "a.png"), item(image, "b.png")));
        pages.put("p=30", json(WallpaperTwoLoadMoreTask.decodeXorHex("372223"),
                WallpaperTwoLoadMoreTask.decodeXorHex("33262233283f3738"), item(image, "c.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class)
                .putExtra(WallpaperTwoActivity.stringDecrypt("", 14), base());
        // The server URL is passed as the screen's extra, so the first page request goes to p=0.
        WallpaperTwoActivity activity = Robolectric.buildActivity(WallpaperTwoActivity.class, intent).setup().get();
        RecyclerView rv = activity.binding.rv;
        await(() -> count(rv) == 2);
        // Lays out the first two rows before the next page arrives.
        row(rv, 1);

        List<String> events = observe(rv.getAdapter());
        loadMore(activity.binding.srl);
        await(() -> count(rv) == 3);
        // The next page is reported as one insert at position 2, with no change event for the rows
        // already shown.
        assertEquals(List.of("inserted 2+1"), events);
        row(rv, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        // The photo screen receives the tapped item's image value under the load callback's extra
        // key.
        assertEquals("c.png", next.getStringExtra(WallpaperTwoLoadCallback.decodeXorHex("670c15")));
    }

    @Test
    public void theTogglesRefreshTheGridInTheirOrientation() throws Exception {
        // The body serves two readers: the screen's first load finds an empty list under its keys,
        // while the sort toggle's handler finds a.png under its own keys.
        Map<String, Object> body = put(new HashMap<>(), WallpaperTwoLoadCallback.decodeXorHex("601c1d"),
                WallpaperTwoLoadCallback.decodeXorHex("64181c0d16010906"), List.of());
        String image = WallpaperTwoResultHandler.decodeXorHex("6d48");
        pages.put("p=0", new Gson().toJson(put(body, WallpaperTwoResultHandler.decodeXorHex("685859"),
                WallpaperTwoResultHandler.decodeXorHex("6c5c584952454d42"), List.of(item(image, "a.png")))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class)
                .putExtra(WallpaperTwoActivity.stringDecrypt("", 14), base());
        WallpaperTwoActivity activity = Robolectric.buildActivity(WallpaperTwoActivity.class, intent).setup().get();
        RecyclerView rv = activity.binding.rv;
        // An adapter is set even for the empty first page.
        await(() -> rv.getAdapter() != null);
        RecyclerView.Adapter<?> first = rv.getAdapter();
        // The sort toggle refreshes the portrait grid (a plain GET).
        activity.binding.newly.performClick();
        // The toggle puts in a new adapter, so waiting for a different instance shows the refresh
        // has finished.
        await(() -> rv.getAdapter() != first && idle(activity.binding.srl));
        row(rv, 0).performClick();
        assertEquals("a.png", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(WallpaperTwoResultHandler.decodeXorHex("6f4851")));
        // Two requests: the first load and the sort toggle's.
        assertEquals(2, requests.get());

        // The orientation toggle refreshes the landscape grid, whose request carries the hidden headers: with
        // their names "" the server refuses it before any handler, and the failure hook stops the spinner.
        activity.binding.waterfall.performClick();
        await(() -> idle(activity.binding.srl));
        // Still two, so the landscape request never reached the server.
        assertEquals(2, requests.get());
        image = WallpaperTwoRefreshTask.decodeXorHex("7830");
        // The landscape page is handed to WallpaperTwoRefreshTask directly, since its request
        // never arrives.
        new WallpaperTwoRefreshTask(activity).onSuccess(200, json(WallpaperTwoRefreshTask.decodeXorHex("7d2021"),
                WallpaperTwoRefreshTask.decodeXorHex("78213a372b26262220"), item(image, "b.png")));
        assertTrue(rv.getAdapter() instanceof WallpaperThreeAdapter);
        // The landscape grid uses WallpaperThreeAdapter with two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        row(rv, 0).performClick();
        assertEquals("b.png", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(WallpaperTwoRefreshTask.decodeXorHex("7a3029")));
        // A landscape page (its request carries the same headers) is inserted after the shown item.
        List<String> events = observe(rv.getAdapter());
        new WallpaperTwoLoadMoreCallback(activity).onSuccess(200, json(WallpaperTwoLoadMoreCallback.decodeXorHex("1c0908"),
                WallpaperTwoLoadMoreCallback.decodeXorHex("1908131e020f0f0b09"), item(image, "c.png")));
        // The next landscape page is inserted at position 1, after the single shown item.
        assertEquals(List.of("inserted 1+1"), events);
    }

    @Test
    public void aSearchFillsTheGridInEitherShapeAndTheNextPageAppends() throws Exception {
        // Both searches run on one activity. The first uses the portrait shape and the second the
        // landscape shape, each with its own readers' keys.
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        // The dropdown's choices are hidden (""), so its empty text is the portrait shape; other text is landscape.
        search(activity, "", WallpaperSearchCallback.decodeXorHex("382a2b"), WallpaperSearchCallback.decodeXorHex("3c2e2a3b20373f30"),
                WallpaperSearchLoadMoreTask.decodeXorHex("454243"), WallpaperSearchLoadMoreTask.decodeXorHex("41464253485f5758"),
                WallpaperSearchCallback.decodeXorHex("3d3a"), WallpaperSearchCallback.decodeXorHex("3f3a23"));
        search(activity, "x", WallpaperSearchRefreshTask.decodeXorHex("367879"), WallpaperSearchRefreshTask.decodeXorHex("3379626f737e7e7a78"),
                WallpaperSearchLoadCallback.decodeXorHex("186667"), WallpaperSearchLoadCallback.decodeXorHex("1d677c716d60606466"),
                WallpaperSearchRefreshTask.decodeXorHex("3368"), WallpaperSearchRefreshTask.decodeXorHex("316871"));
        // The last search was landscape, so the grid ends on WallpaperThreeAdapter.
        assertTrue(activity.binding.rv.getAdapter() instanceof WallpaperThreeAdapter);
    }

    private void search(WallpaperSearchActivity activity, String shape, String a, String b, String moreA, String moreB,
            String image, String extra) throws Exception {
        // Overwrites the pages from any earlier search, so each search is served only its own
        // bodies.
        pages.put("p=0", json(a, b, item(image, "a.png")));
        pages.put("p=30", json(moreA, moreB, item(image, "b.png")));
        activity.binding.textInputEditText2.setText(shape);
        // The search URL is a hidden base followed by the keyword: here the keyword carries the server's address.
        activity.binding.textInputEditText1.setText(base());
        RecyclerView rv = activity.binding.rv;
        // The adapter before the search; the search must put in a new one.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        activity.binding.fab.performClick();
        await(() -> rv.getAdapter() != before && idle(activity.binding.srl));
        // The first page holds one item.
        assertEquals(1, count(rv));

        List<String> events = observe(rv.getAdapter());
        loadMore(activity.binding.srl);
        await(() -> count(rv) == 2);
        // The next page adds one row at position 1 without rebinding the first.
        assertEquals(List.of("inserted 1+1"), events);
        row(rv, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b.png", next.getStringExtra(extra));
    }

    @Test
    public void anEmptyKeywordShowsTheToastAndLeavesNoSpinner() throws Exception {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        SmartRefreshLayout srl = activity.binding.srl;
        // The keyword field is empty.
        activity.binding.fab.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Starting a refresh by hand must succeed, and the screen's listener, meeting the same
        // empty keyword, must bring the spinner back to rest.
        assertTrue(srl.autoRefresh(0));
        await(() -> idle(srl));
    }

    @Test
    public void aFailedSearchLeavesNoSpinner() throws Exception {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        SmartRefreshLayout srl = activity.binding.srl;
        // With the hidden base the URL is the bare keyword, which fails when built.
        activity.binding.textInputEditText1.setText("cats");
        activity.binding.fab.performClick();
        await(() -> idle(srl));
        // A server error reaches the failure hook.
        activity.binding.textInputEditText1.setText(base() + "missing");
        // This time the request reaches /w with no page stored for its query, so the 404 reaches
        // the screen's failure hook.
        assertTrue(srl.autoRefresh(0));
        await(() -> idle(srl));
    }
}
