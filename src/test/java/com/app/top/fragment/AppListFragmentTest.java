/*
 * Robolectric tests for AppListFragment over a FolderServer. The fragment is added to a plain
 * AppCompatActivity, and its automatic first refresh fails and leaves the retry placeholder
 * showing. Tests then hand the server's folder page to AppListLoadTask.onSuccess, with index 0 for
 * the first page and 1 for the next. The fragment then posts for the file list and shows the
 * returned rows, and the server counts those posts. Markers and list keys are built with the
 * loader classes' own decoders, so the served text matches what they look for.
 */
package com.app.top.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valdeno.top.R;
import com.valdeno.top.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A configured LanZou folder (AppListFragment): its files, the next page, and a failed request. */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    /**
     * The decoder that turns the hex pieces into the markers AppListLoadTask searches for.
     */
    private static final UnaryOperator<String> D = AppListLoadTask::decodeXorHex;
    private FolderServer folder;
    private AppListFragment fragment;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void open() throws Exception {
        // The file-name key the adapter reads for each row.
        String file = AppListAdapter.stringDecrypt("", 126);
        // The first page's list key is the one AppListCallback reads; the next page's AppListLoadMoreCallback's.
        folder = new FolderServer(D, new String[] {"7a161e08121803044b430a000c480457", "f5760f7d7a1d",
                "3b52124518", "30", "3c18", "27"}, Map.of(
                AppListCallback.stringDecrypt(""), List.of(Map.of(file, "alpha")),
                AppListLoadMoreCallback.decodeToken(), List.of(Map.of(file, "beta"))));
        // The folder URL points at the local server, and the fragment starts with an empty list.
        fragment = new AppListFragment(folder.url(D, "74190501", "3248090747"), 0, new ArrayList<>());
        host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the activity is created with it.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow attaches the fragment at once, so its binding exists for the wait that
        // follows.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The refresh starts on its own; its GET fails (see FolderServer) and the placeholder shows.
        FolderServer.waitFor(this::settled);
    }

    @After
    public void close() {
        folder.server.stop(0);
    }

    private boolean settled() {
        // Settled means the spinner is at rest and the retry placeholder is showing.
        return fragment.binding.srl.getState() == RefreshState.None && fragment.binding.layout.getVisibility() == View.VISIBLE;
    }

    private int rows() {
        RecyclerView.Adapter<?> adapter = fragment.binding.rv.getAdapter();
        // -1 while no adapter is set, which keeps it apart from an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void listsTheFolderAndAppendsTheNextPage() throws Exception {
        // Index 0 is the first page: the task posts for the list and shows one row, alpha.
        new AppListLoadTask(fragment, fragment.binding, 0).onSuccess(200, folder.page);
        FolderServer.waitFor(() -> rows() == 1);
        assertEquals(1, rows());
        assertEquals(View.GONE, fragment.binding.layout.getVisibility());

        // Load-more: the failed page request ends the spinner, the handed-over page appends a row.
        fragment.binding.srl.autoLoadMore();
        // The page counter moves to 2 when load-more starts, before its request fails.
        FolderServer.waitFor(() -> "2".equals(AppListFragment.getPage(fragment)));
        FolderServer.waitFor(() -> fragment.binding.srl.getState() == RefreshState.None);
        assertEquals(RefreshState.None, fragment.binding.srl.getState());
        // Index 1 appends the second list's row, beta.
        new AppListLoadTask(fragment, fragment.binding, 1).onSuccess(200, folder.page);
        FolderServer.waitFor(() -> fragment.binding.rv.getChildCount() == 2);
        assertEquals(2, fragment.binding.rv.getChildCount());
        // One post for each page handed over.
        assertEquals(2, folder.posts.get());
    }

    @Test
    public void keepsItsFolderWhenTheActivityIsRecreated() {
        // The folder URL before the host activity is destroyed and rebuilt.
        String url = AppListFragment.getUrl(fragment);
        host.recreate();
        // The restored fragment is found in the same container and must report the same URL.
        AppListFragment restored = (AppListFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(url, AppListFragment.getUrl(restored));
    }

    @Test
    public void failedRequestShowsTheRetryPlaceholder() throws Exception {
        new AppListLoadTask(fragment, fragment.binding, 0).onSuccess(200, folder.page);
        FolderServer.waitFor(() -> rows() == 1);
        // The retry hides the placeholder at once; the refresh that follows fails and brings it
        // back over a hidden list.
        fragment.binding.sx.performClick();
        assertEquals(View.GONE, fragment.binding.layout.getVisibility());
        FolderServer.waitFor(this::settled);
        assertEquals(View.VISIBLE, fragment.binding.layout.getVisibility());
        assertEquals(View.GONE, fragment.binding.rv.getVisibility());
    }
}
