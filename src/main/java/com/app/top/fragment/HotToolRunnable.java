/*
 * Runs one of two static HotToolFragment actions, chosen by the type code: 0 posts to the UI
 * thread, and any other value runs the transition animation.
 */
package com.app.top.fragment;

public final class HotToolRunnable implements Runnable {
    public final HotToolFragment hotToolFragment;

    public final int runnableType;

    public HotToolRunnable(HotToolFragment fragment, int type) {
        this.hotToolFragment = fragment;
        this.runnableType = type;
    }

    @Override
    public final void run() {
        switch (runnableType) {
            case 0 -> HotToolFragment.postToUiThread(hotToolFragment);
            default -> HotToolFragment.animateTransition(hotToolFragment);
        }
    }
}
