package com.app.top.activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.OnLoadMoreListener;
import refresh.OnRefreshListener;
import refreshlayout.RefreshArgs;

/**
 * One listener serves both pull-to-refresh and load-more for the search screen. It holds no state
 * beyond the activity.
 */
public final class WallpaperSearchRefreshListener implements OnRefreshListener, OnLoadMoreListener {
  public WallpaperSearchRefreshListener(WallpaperSearchActivity sta) {
    this.activity = sta;
  }

  @Override
  public void onInit(RefreshArgs refreshArg) {
    // Forwards load-more to the activity's handler.
    WallpaperSearchActivity.loadMore(this.activity, refreshArg);
  }

  @Override
  public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
    WallpaperSearchActivity.refreshWallpapers(this.activity, smartRefreshLayout);
  }

  public final WallpaperSearchActivity activity;
}
