/*
 * Shows a paged wallpaper list fetched over HTTP. The request URL is built from an extra in the
 * launching Intent, which also supplies the toolbar title. Refresh resets the offset ye to 0, and
 * load-more adds 30. The vertical flag picks either a plain request or one carrying two headers,
 * and each choice hands the response to its own callback class. Those callbacks read and replace
 * map, listmap and listmap1 through the static accessors, so the lists are state shared with them.
 * Toggle changes set sort or vertical, then trigger a refresh that rebuilds the request from
 * offset 0.
 */
package com.app.top.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valdeno.top.R;
import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityWallpaperTwoBinding;
import com.valdeno.top.utils.ResponseCallback;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.valdeno.music.activity.GenericClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * Used only by the callbacks through getMap and setMap; the activity's own methods never read
     * it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Callbacks can swap this for a new list through setListmap, so the reference can change after
     * any response.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Offset placed in every URL. It is 0 on the first load and on refresh, then rises to 30, 60
     * and so on as load-more calls follow.
     */
    private int ye = 0;
    /**
     * Starts true, so the first load always uses the plain request form.
     */
    private boolean vertical = true;
    private String sort = stringDecrypt("", 14);

    /**
     * Rebuilds page one for the current sort and layout. Resetting ye here makes the next
     * load-more ask for offset 30, not continue from the old position.
     */
    private void refreshWallpapers(RefreshLayout refreshLayout) {
        http.SearchCall call;
        ResponseCallback callback;
        // A URL that is not http(s) fails when built (StartActivity catches it the same way): the
        // spinner ends as the callbacks' failure hooks end it.
        try {
        if (vertical) {
            ye = 0;
            String url = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                    + stringDecrypt("", 14) + ye
                    + stringDecrypt("", 14) + sort;
            call = new http.NetRequest(url, null, null).build();
            callback = new WallpaperTwoResultHandler(this);
        } else {
            ye = 0;
            http.NetRequest request = new http.NetRequest();
            request.url = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                    + stringDecrypt("", 14)
                    + ye + stringDecrypt("", 14) + sort;
            request.addHeader(stringDecrypt("", 14), stringDecrypt("", 14));
            request.addHeader(stringDecrypt("", 14), stringDecrypt("", 14));
            call = request.build();
            // The header-carrying form answers through a different callback class than the plain
            // form, so the two layouts can parse results differently.
            callback = new WallpaperTwoRefreshTask(this);
        }
        } catch (IllegalArgumentException e) {
            binding.srl.finishRefresh(false);
            return;
        }
        // Only building the call is inside the try. Enqueue runs after a successful build, and the
        // callback must finish the spinner itself.
        call.enqueue(callback);
    }

    /**
     * Appends the next page. It assumes a refresh or the first load has already set ye.
     */
    private void loadMoreWallpapers(RefreshLayout refreshLayout) {
        http.SearchCall call;
        ResponseCallback callback;
        try {
        if (vertical) {
            // The offset grows before the URL is built, so after a refresh the first call requests
            // offset 30.
            ye += 30;
            String url = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                    + stringDecrypt("", 14) + ye
                    + stringDecrypt("", 14) + sort;
            call = new http.NetRequest(url, null, null).build();
            callback = new WallpaperTwoLoadMoreTask(this);
        } else {
            ye += 30;
            http.NetRequest request = new http.NetRequest();
            request.url = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                    + stringDecrypt("", 14)
                    + ye + stringDecrypt("", 14) + sort;
            request.addHeader(stringDecrypt("", 14), stringDecrypt("", 14));
            request.addHeader(stringDecrypt("", 14), stringDecrypt("", 14));
            call = request.build();
            callback = new WallpaperTwoLoadMoreCallback(this);
        }
        } catch (IllegalArgumentException e) {
            // The offset has already grown by 30 before this path returns.
            binding.srl.finishLoadMore(false);
            return;
        }
        call.enqueue(callback);
    }

    // Accessors used by the listener and response callback classes.
    public static void onLayoutToggled(WallpaperTwoActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        activity.changeLayout(group, checkedId, isChecked);
    }

    /**
     * Returns the field itself, not a copy, so a callback that changes the list changes the
     * activity's list.
     */
    public static ArrayList getListmap1(WallpaperTwoActivity activity) {
        return activity.listmap1;
    }

    public static void onRefresh(WallpaperTwoActivity activity, RefreshLayout layout) {
        activity.refreshWallpapers(layout);
    }

    public static void setListmap1(WallpaperTwoActivity activity, ArrayList listmap1) {
        activity.listmap1 = listmap1;
    }

    public static void onNavigationClick(WallpaperTwoActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void setListmap(WallpaperTwoActivity activity, ArrayList listmap) {
        activity.listmap = listmap;
    }

    public static void setMap(WallpaperTwoActivity activity, HashMap map) {
        activity.map = map;
    }

    public static void onSortToggled(WallpaperTwoActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        activity.changeSort(group, checkedId, isChecked);
    }

    public static HashMap getMap(WallpaperTwoActivity activity) {
        return activity.map;
    }

    public static void onLoadMore(WallpaperTwoActivity activity, RefreshLayout refreshLayout) {
        activity.loadMoreWallpapers(refreshLayout);
    }

    public static ArrayList getListmap(WallpaperTwoActivity activity) {
        return activity.listmap;
    }

    /**
     * Styles the bars, requests the first page, then attaches the refresh, load-more and toggle
     * listeners.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.navigationBarColor(2131034169);
        // Dark status-bar text and navigation icons are used unless uiMode equals exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 14)));
        binding.ctl.setSubtitle(stringDecrypt("", 14));
        binding.toolbar.setNavigationOnClickListener(new GenericClickListener(9, this));

        // Keeps up to 9999 off-screen item views cached rather than rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        String url = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14))
                + stringDecrypt("", 14) + ye
                + stringDecrypt("", 14) + sort;
        // The first load always uses the plain request form at offset 0, with its own callback
        // class distinct from refresh's.
        WallpaperTwoLoadCallback initCallback = new WallpaperTwoLoadCallback(this);
        try {
            new http.NetRequest(url, null, null).build().enqueue(initCallback);
        } catch (IllegalArgumentException e) {
            // A URL that fails to build goes to the callback's onError rather than aborting
            // initActivity.
            initCallback.onError();
        }

        // Refresh and load-more each get a separate instance, and both forward to the same
        // activity.
        binding.srl.setOnRefreshListener(new WallpaperRefreshListener(this));
        binding.srl.setOnLoadMoreListener(new WallpaperRefreshListener(this));

        MaterialButtonToggleGroup toggle = binding.toggle;
        // Index 0 routes to changeSort, and index 1 to changeLayout.
        WallpaperToggleListener sortListener = new WallpaperToggleListener(this, 0);
        toggle.addOnButtonCheckedListener(sortListener);
        MaterialButtonToggleGroup toggle2 = binding.toggle2;
        WallpaperToggleListener layoutListener = new WallpaperToggleListener(this, 1);
        toggle2.addOnButtonCheckedListener(layoutListener);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    /**
     * Reacts only to the button becoming checked. The matching unchecked event from the other
     * button falls through both tests, so one switch makes one refresh.
     */
    private void changeSort(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.hot && isChecked) {
            sort = stringDecrypt("", 14);
            // Starting a refresh with no delay runs the refresh listener, which rebuilds page one
            // with the new sort.
            binding.srl.autoRefresh(0);
        }
        if (checkedId == R.id.newly && isChecked) {
            sort = stringDecrypt("", 14);
            binding.srl.autoRefresh(0);
        }
    }

    /**
     * Switching layout changes both the request form and the callback used, so it refreshes from
     * offset 0 instead of mixing pages.
     */
    private void changeLayout(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.list && isChecked) {
            vertical = true;
            binding.srl.autoRefresh(0);
        }
        if (checkedId == R.id.waterfall && isChecked) {
            vertical = false;
            binding.srl.autoRefresh(0);
        }
    }

    // Decodes an encoded string literal using the given key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Every two input characters make one byte, with the first character giving the high
            // four bits; an odd trailing character is dropped.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For the key 14 used throughout, the mask is 14 XOR 0x1d, which is 0x13.
            byte mask = (byte) (key ^ 0x1d);
            byte current = (byte) (bytes[0] ^ 0x18);
            bytes[0] = current;
            // Each byte is XORed with the previous decoded byte and the mask, so every output
            // depends on all bytes before it.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception in decoding is printed, and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The value 2 for setShowAsAction shows the item as an icon in the toolbar at all times
        // rather than in the overflow menu.
        menu.add(0, 0, 0, stringDecrypt("", 14)).setIcon(2131165409).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 matches the single item added in onCreateOptionsMenu; the super call still runs
        // afterward.
        if (item.getItemId() == 0) {
            startActivity(new Intent(context, WallpaperSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
