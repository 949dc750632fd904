/*
 * Passes SmartRefreshLayout pull-to-refresh and load-more events to WallpaperTwoActivity's static
 * entry points. The activity then reaches its private paging methods. The listener holds no state
 * except the activity it reports to.
 */
package com.app.top.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WallpaperRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final WallpaperTwoActivity activity;


    public WallpaperRefreshListener(WallpaperTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onLoadMore(RefreshLayout refreshArgs) {
        // The layout argument is passed through, but the activity's paging methods finish the
        // spinner through binding.srl, not through this argument.
        WallpaperTwoActivity.onLoadMore(activity, refreshArgs);
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        WallpaperTwoActivity.onRefresh(activity, layout);
    }

}
