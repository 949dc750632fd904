/*
 * Robolectric test for MainActivity's LanZou tab. One folder comes from StartActivity.peizhi and
 * one is saved in SharedPreferences, giving two tabs. The configured folder's refresh ends at rest
 * with its list hidden. The saved folder is driven like the AppListFragment test: FolderServer's
 * page is handed to AppListLanzouLoader for the first and next page, then a row is tapped and the
 * started Intent is checked. D builds the loader's markers and C builds the list callback's keys.
 */
package com.app.top.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valdeno.top.MainActivity;
import com.valdeno.top.R;
import com.valdeno.top.StartActivity;
import com.valdeno.top.adapter.AppListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The LanZou page: a configured folder whose link is unusable, and a saved folder that lists its files. */
@RunWith(RobolectricTestRunner.class)
public class HomeThreeFragmentTest {
    /**
     * Markers for AppListLanzouLoader's page parsing.
     */
    private static final UnaryOperator<String> D = AppListLanzouLoader::decodeXorHex;
    /**
     * Keys and values as LanzouListCallback reads them.
     */
    private static final UnaryOperator<String> C = LanzouListCallback::decodeXorHex;
    private FolderServer folder;

    @After
    public void close() {
        // The server is made inside the test, so it may not exist if the test failed earlier.
        if (folder != null) {
            folder.server.stop(0);
        }
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * when there is none.
     */
    private static <F extends Fragment> F page(MainActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void listsTheSavedFolderAndOpensItsFiles() throws Exception {
        // One key used for the config entry, the preference file, its entry and the folder map.
        String key = HomeThreeFragment.stringDecrypt("", 27);
        // A file the tap hands to another app: the rule's keys and values as case 14 builds them.
        Map<String, String> file = new HashMap<>();
        // A single file entry, returned for both the first page and the next.
        file.put(AppListAdapter.stringDecrypt("", 126), "alpha");
        file.put(C.apply("7e534a46"), "file");
        file.put(C.apply("79545d51"), C.apply("6455574e"));
        file.put(C.apply("7f4950"), "http://127.0.0.1/alpha");
        Map<String, List<Map<String, String>>> list = new HashMap<>();
        // The first page's list key and the load-more callback's key both hold the same file.
        list.put(C.apply("7e5f5342"), List.of(file));
        list.put(LanzouLoadMoreCallback.decodeConstant(), List.of(file));
        // Hex pieces for FolderServer's page, decoded with this loader's decoder.
        folder = new FolderServer(D, new String[] {"3b6e66706a607b7c333b727874307c2f", "b40e77050265",
                "7a2a6a3d60", "71", "7d60", "66"}, list);
        // One configured folder (its link reads as "[]", as every config key is the same one here)
        // and one saved folder on the local server.
        StartActivity.peizhi.put(key, List.of(Map.of(key, List.of())));
        // commit writes at once, so MainActivity finds the saved folder when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(List.of(Map.of(key, folder.url(D, "35617d79", "7330717f3f"))))).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the bottom navigation to the LanZou page.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.page_lanzou);
        // The condition never holds, so this idles for the full 10 seconds and lets both tabs'
        // startup requests finish.
        FolderServer.waitFor(() -> false);

        HomeThreeFragment lanzou = page(activity, HomeThreeFragment.class);
        // One tab for the configured folder and one for the saved folder.
        assertEquals(2, lanzou.binding.tab.getTabCount());
        AppListFragment configured = page(activity, AppListFragment.class);
        // The configured folder's refresh has ended, with its list left hidden.
        assertEquals(RefreshState.None, configured.binding.srl.getState());
        assertEquals(View.GONE, configured.binding.rv.getVisibility());

        // Moves to the saved folder's tab, whose fragment is then created.
        lanzou.binding.viewPager.setCurrentItem(1);
        FolderServer.waitFor(() -> page(activity, AppListLanzouFragment.class) != null);
        AppListLanzouFragment saved = page(activity, AppListLanzouFragment.class);
        // Its own first refresh must end before the page is handed over.
        FolderServer.waitFor(() -> saved.binding.srl.getState() == RefreshState.None);
        // Index 0 lists the first page's file.
        new AppListLanzouLoader(saved, saved.binding, 0).onSuccess(200, folder.page);
        FolderServer.waitFor(() -> saved.binding.rv.getChildCount() == 1);
        assertEquals(1, saved.binding.rv.getChildCount());

        saved.binding.srl.autoLoadMore();
        // Load-more has moved the page counter to 2 and ended its failed request.
        FolderServer.waitFor(() -> "2".equals(AppListLanzouFragment.getPage(saved)) && saved.binding.srl.getState() == RefreshState.None);
        // Index 1 appends the load-more list's file as a second row.
        new AppListLanzouLoader(saved, saved.binding, 1).onSuccess(200, folder.page);
        FolderServer.waitFor(() -> saved.binding.rv.getChildCount() == 2);
        assertEquals(2, saved.binding.rv.getChildCount());

        // Tapping the first row starts an activity with the file's link as its data.
        saved.binding.rv.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Compared without printing: the action is a hidden string.
        assertTrue(C.apply("6b414458534843040949545f455414014c5953484f0e3651425c").equals(intent.getAction()));
        assertEquals("http://127.0.0.1/alpha", intent.getDataString());
    }
}
