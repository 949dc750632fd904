/*
 * Click listener for HotToolFragment: taskId 0 calls openMusicSearch, 1 calls openShortVideo, and
 * any other id, including negatives, calls openWallpaper. The fragment and clicked view are passed
 * through unchanged.
 */
package com.app.top.fragment;

import android.view.View;

public final class HotToolClickListener implements View.OnClickListener {

    public HotToolClickListener(HotToolFragment fragment, int id) {
        this.taskId = id;

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (taskId) {
            case 0: {
                HotToolFragment.openMusicSearch(fragment, view);
            } break;
            case 1: {
                HotToolFragment.openShortVideo(fragment, view);
            } break;
            default: {
                HotToolFragment.openWallpaper(fragment, view);
            } break;
        }
    }

    public final int taskId;

    public final HotToolFragment fragment;
}
