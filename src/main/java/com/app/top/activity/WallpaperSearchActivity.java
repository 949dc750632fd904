/*
 * A wallpaper search screen: a query field and an orientation dropdown drive a pull-to-refresh
 * list whose requests carry a paging offset. A refresh resets the offset to zero, and each
 * load-more adds 30 before the request is sent. The dropdown choice selects which callback class
 * handles the response. Listener and callback classes reach the private handlers and result fields
 * only through the static accessors at the end.
 */
package com.app.top.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityWallpaperSearchBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.SearchCall;
import http.NetRequest;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private int ye = 0;
    private boolean vertical = true;

    /**
     * Reads the input as pairs of characters, each mapped through an index lookup into one byte.
     * The first byte is XORed with 31, and each later byte with the already transformed byte
     * before it and the seed. Any exception gives an empty string.
     */
    public static String stringDecrypt(String str, int seedRaw) {
        try {
            int n = str.length() / 2;
            char[] hexChars = str.toCharArray();
            byte[] data = new byte[n];
            String hexIndex = "";
            for (int i = 0; i < n; i++) {
                data[i] = (byte) ((hexIndex.indexOf(hexChars[i * 2]) << 4) | hexIndex.indexOf(hexChars[(i * 2) + 1]));
            }
            // Only the low eight bits of seedRaw XOR 73 are kept, so seeds differing by multiples
            // of 256 act the same.
            byte seed = (byte) (seedRaw ^ 73);
            data[0] = (byte) (data[0] ^ 31);
            for (int i2 = 1; i2 < n; i2++) {
                data[i2] = (byte) (data[i2] ^ data[i2 - 1] ^ seed);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.app.top.base.BaseActivity
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(this.binding.toolbar);
        immersionBar.navigationBarColor(2131034169);
        // Dark status-bar text is used unless uiMode is exactly 33 (normal type with night on).
        // Other night combinations still get dark text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        String title = stringDecrypt("", 23);
        String subtitle = stringDecrypt("", 23);
        this.binding.ctl.setTitle(title);
        this.binding.ctl.setSubtitle(subtitle);
        this.binding.toolbar.setNavigationOnClickListener(new WallpaperSearchClickListener(this, 0));
        // A very large cache keeps off-screen rows bound, so scrolling back does not rebind or
        // reload their images.
        this.binding.rv.setItemViewCacheSize(9999);
        String[] arr = {stringDecrypt("", 23), stringDecrypt("", 23)};
        ArrayAdapter<String> adp = new ArrayAdapter<>(this, 2131427532, arr);
        this.binding.textInputEditText2.setAdapter(adp);
        this.binding.fab.setOnClickListener(new WallpaperSearchClickListener(this, 1));
        // The same listener object type serves both refresh and load-more, so it must route each
        // event to the matching static accessor.
        this.binding.srl.setOnRefreshListener(new WallpaperSearchRefreshListener(this));
        this.binding.srl.setOnLoadMoreListener(new WallpaperSearchRefreshListener(this));
    }

    private void onNavigationClick(View _view) { onBackPressed(); }

    /**
     * With a query present, autoRefresh(0) starts the refresh animation at once, and that fires
     * the refresh listener. So the actual search still goes through refreshWallpapers.
     */
    private void clearCacheAndRefresh(View _view) {
        com.bumptech.glide.AppUtils.clearImageMemory(this.context);
        if (!TextUtils.isEmpty(String.valueOf(this.binding.textInputEditText1.getText()))) {
            this.binding.srl.autoRefresh(0);
        } else {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, stringDecrypt("", 23), 0).show();
        }
    }

    private void refreshWallpapers(RefreshLayout args) {
        // An empty query must still end the refresh, or the spinner would stay visible.
        if (TextUtils.isEmpty(String.valueOf(this.binding.textInputEditText1.getText()))) {
            this.binding.srl.finishRefresh();
            return;
        }
        // Orientation is read again on every refresh, so changing the dropdown takes effect on the
        // next pull.
        this.vertical = String.valueOf(this.binding.textInputEditText2.getText()).equals(stringDecrypt("", 23));
        // Each refresh restarts paging: the first page uses offset 0, then load-more asks for 30,
        // 60, and so on.
        this.ye = 0;
        String url = stringDecrypt("", 23)
                + this.binding.textInputEditText1.getText()
                + stringDecrypt("", 23)
                + this.ye
                + stringDecrypt("", 23);
        NetRequest request = new NetRequest(url, null, null);
        SearchCall call;
        // A URL that is not http(s) fails when built (StartActivity catches it the same way): the
        // spinner ends as the callbacks' failure hooks end it.
        try {
            call = request.build();
        } catch (IllegalArgumentException e) {
            this.binding.srl.finishRefresh(false);
            return;
        }
        // Vertical and other results go to different callback classes. Each is responsible for
        // filling the lists and ending the refresh.
        if (this.vertical) {
            call.enqueue(new WallpaperSearchCallback(this));
        } else {
            call.enqueue(new WallpaperSearchRefreshTask(this));
        }
    }

    /**
     * Unlike refresh, this keeps the current offset and only advances it. It relies on a refresh
     * having set the offset first.
     */
    private void loadMore(RefreshLayout args) {
        if (TextUtils.isEmpty(String.valueOf(this.binding.textInputEditText1.getText()))) {
            this.binding.srl.finishLoadMore();
            return;
        }
        this.vertical = String.valueOf(this.binding.textInputEditText2.getText()).equals(stringDecrypt("", 23));
        try {
        if (this.vertical) {
            // The offset grows before the URL is built, so the first load-more after a refresh
            // requests offset 30, not 0.
            this.ye += 30;
            String url = stringDecrypt("", 23)
                    + this.binding.textInputEditText1.getText()
                    + stringDecrypt("", 23)
                    + this.ye
                    + stringDecrypt("", 23);
            new NetRequest(url, null, null).build().enqueue(new WallpaperSearchLoadMoreTask(this));
        } else {
            this.ye += 30;
            String url = stringDecrypt("", 23)
                    + this.binding.textInputEditText1.getText()
                    + stringDecrypt("", 23)
                    + this.ye
                    + stringDecrypt("", 23);
            new NetRequest(url, null, null).build().enqueue(new WallpaperSearchLoadCallback(this));
        }
        } catch (IllegalArgumentException e) {
            // A malformed URL ends load-more as failed. The offset has already been advanced by 30
            // at this point.
            this.binding.srl.finishLoadMore(false);
        }
    }

    // Accessors used by the listener and callback classes.
    public static void invokeLoadMore(WallpaperSearchActivity activity, RefreshLayout args) {
        activity.loadMore(args);
    }

    /**
     * Returns the live field, so callers share and mutate the activity's own map.
     */
    public static HashMap getMap(WallpaperSearchActivity activity) {
        return activity.map;
    }

    public static ArrayList getListmap(WallpaperSearchActivity activity) {
        return activity.listmap;
    }

    /**
     * These setters replace the whole reference. Lists obtained earlier through the getters are no
     * longer the activity's after a set.
     */
    public static void setMap(WallpaperSearchActivity activity, HashMap map) {
        activity.map = map;
    }

    public static void invokeNavigationClick(WallpaperSearchActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void setListmap1(WallpaperSearchActivity activity, ArrayList listmap1) {
        activity.listmap1 = listmap1;
    }

    public static void invokeClearCacheAndRefresh(WallpaperSearchActivity activity, View view) {
        activity.clearCacheAndRefresh(view);
    }

    public static void setListmap(WallpaperSearchActivity activity, ArrayList listmap) {
        activity.listmap = listmap;
    }

    public static void invokeRefreshWallpapers(WallpaperSearchActivity activity, RefreshLayout layout) {
        activity.refreshWallpapers(layout);
    }

    public static ArrayList getListmap1(WallpaperSearchActivity activity) {
        return activity.listmap1;
    }
}
