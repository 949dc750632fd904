/*
 * Connects the pull-to-refresh and load-more events of a SmartRefreshLayout to static methods on
 * AppListFragment. Each event hands over the stored fragment and binding together with the layout
 * that fired it.
 */
package com.app.top.fragment;

import com.valdeno.top.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance serves both listener interfaces, so refresh and paging share the same fragment and
 * binding.
 */
public final class AppListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListRefreshListener(AppListFragment appListFragment, FragmentAppListBinding fragmentAppListBinding) {
        this.fragment = appListFragment;
        this.binding = fragmentAppListBinding;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshArgs) {
        // The RefreshLayout is passed through so the fragment can finish the load-more on it.
        AppListFragment.loadMore(this.fragment, this.binding, refreshArgs);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Same forwarding for pull-to-refresh.
        AppListFragment.refresh(this.fragment, this.binding, smartRefreshLayout);
    }
}
