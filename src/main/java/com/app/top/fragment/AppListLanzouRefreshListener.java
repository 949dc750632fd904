/*
 * Listener object for the refresh layout. A pull-down goes to AppListLanzouFragment.refresh and a
 * load-more to AppListLanzouFragment.loadMore, each with the fragment, the binding and the layout
 * that fired.
 */
package com.app.top.fragment;

import com.valdeno.top.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Routes the refresh layout's pull-to-refresh and load-more gestures to the fragment's static
 * loaders. It passes the binding captured at construction.
 */
public final class AppListLanzouRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final FragmentAppListBinding binding;
    public final AppListLanzouFragment fragment;

    public AppListLanzouRefreshListener(AppListLanzouFragment appListLanzouFragment, FragmentAppListBinding fragmentAppListBinding) {
        fragment = appListLanzouFragment;
        binding = fragmentAppListBinding;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        AppListLanzouFragment.loadMore(fragment, binding, refreshLayout);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        AppListLanzouFragment.refresh(fragment, binding, refreshLayout);
    }
}
