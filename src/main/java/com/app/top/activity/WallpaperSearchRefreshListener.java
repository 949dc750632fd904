/*
 * Passes the smart refresh layout's pull-to-refresh and load-more gestures to static helpers on
 * WallpaperSearchActivity, with the activity and the layout that fired.
 */
package com.app.top.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WallpaperSearchRefreshListener implements OnRefreshListener, OnLoadMoreListener {
  public WallpaperSearchRefreshListener(WallpaperSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshArg) {
    // One instance serves as both listeners, so both gestures act on the same activity reference.
    WallpaperSearchActivity.invokeLoadMore(this.activity, refreshArg);
  }

  @Override
  public void onRefresh(RefreshLayout smartRefreshLayout) {
    WallpaperSearchActivity.invokeRefreshWallpapers(this.activity, smartRefreshLayout);
  }

  public final WallpaperSearchActivity activity;
}
