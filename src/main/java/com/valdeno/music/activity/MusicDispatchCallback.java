/*
 * Acts as either an item-click or a load-more listener, casting target and argument to suit each.
 * A click takes a PlayListAllCallback and a ButtonAdapter, selecting the tapped button and paging
 * to that index; load-more passes a MusicListFragment and a String to loadMoreSong.
 */
package com.valdeno.music.activity;

import android.view.View;

import com.valdeno.music.fragment.MusicListFragment;
import com.valdeno.music.fragment.PlayListAllCallback;
import com.valdeno.top.adapter.ButtonAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;

public final class MusicDispatchCallback implements OnLoadMoreListener,
        com.app.top.base.OnItemClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MusicDispatchCallback(int forKind, Object target, Object argument) {
        this.kind = forKind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        PlayListAllCallback fragmentCallback = (PlayListAllCallback) this.target;
        ButtonAdapter adapter = (ButtonAdapter) this.argument;
        HashMap map = (HashMap) item;
        // getClass() throws NullPointerException for a null target before the adapter is touched.
        fragmentCallback.getClass();
        adapter.setSelection(position);
        // The same position drives both button and page, so both must share one order.
        fragmentCallback.fragment.binding.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshArgs) {
        MusicListFragment.loadMoreSong((MusicListFragment) this.target, (String) this.argument, refreshArgs);
    }
}
