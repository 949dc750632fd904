package com.app.top.activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WallpaperRefreshListener implements refreshlistener.LoadMoreHandler, refreshlistener.RefreshHandler {
    public final WallpaperTwoActivity activity;


    public WallpaperRefreshListener(WallpaperTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onLoadMore(refresh.RefreshArgs refreshArgs) {
        WallpaperTwoActivity.onLoadMore(activity, refreshArgs);
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        WallpaperTwoActivity.onRefresh(activity, layout);
    }

}
