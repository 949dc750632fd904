/*
 * Click listener that forwards to a HomeOneFragment static method: taskId 0 calls
 * launchBrowserPlain, and any other id calls launchBrowserWithConfig. The fragment and id are
 * fixed when the listener is built.
 */
package com.app.top.fragment;

import android.view.View;

public final class HomeOneClickListener implements View.OnClickListener {
    public final int taskId;

    public HomeOneClickListener(HomeOneFragment fragment, int id) {
        this.taskId = id;

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (taskId) {
            case 0: {
                HomeOneFragment.launchBrowserPlain(fragment, view);
            } break;
            default: {
                HomeOneFragment.launchBrowserWithConfig(fragment, view);
            } break;
        }
    }

    public final HomeOneFragment fragment;

}
