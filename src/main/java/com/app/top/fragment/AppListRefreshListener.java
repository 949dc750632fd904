package com.app.top.fragment;

import com.valdeno.top.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;
import refresh.RefreshArgs;

public final class AppListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListRefreshListener(AppListFragment appListFragment, FragmentAppListBinding fragmentAppListBinding) {
        this.fragment = appListFragment;
        this.binding = fragmentAppListBinding;
    }

    @Override
    public final void onLoadMore(RefreshArgs refreshArgs) {
        AppListFragment.loadMore(this.fragment, this.binding, refreshArgs);
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        AppListFragment.loadFirstPage(this.fragment, this.binding, smartRefreshLayout);
    }
}
