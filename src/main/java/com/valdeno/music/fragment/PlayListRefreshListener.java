/*
 * Forwards the refresh layout's pull-to-refresh and load-more events to PlayListFragment. It
 * passes along the binding captured at construction, so the fragment always gets the same view
 * set.
 */
package com.valdeno.music.fragment;

import com.valdeno.top.databinding.FragmentPlaylistBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 播放列表刷新监听器
 * 将播放列表的刷新和加载更多事件转交给 PlayListFragment 处理
 */
public final class PlayListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    /** 
     * 播放列表Fragment实例
     */
    public final PlayListFragment fragment;
    
    /** 
     * 布局绑定实例，用于访问和操作界面元素
     */
    public final FragmentPlaylistBinding binding;
    
    /**
     * 构造函数
     * 
     * @param fragment 播放列表Fragment实例
     * @param binding 布局绑定实例
     */
    public PlayListRefreshListener(PlayListFragment fragment, FragmentPlaylistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
    
    /**
     * 下拉刷新事件处理
     * 
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both events pass the same stored binding together with the RefreshLayout that raised
        // them.
        this.fragment.refreshPage(this.binding, refreshLayout);
    }
    
    /**
     * 上拉加载更多事件处理
     * 
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.fragment.loadMorePage(this.binding, refreshLayout);
    }
}
