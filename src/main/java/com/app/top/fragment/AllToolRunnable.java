/*
 * Runnable that calls back into AllToolFragment when run: taskId 0 calls showToolCounts, and any
 * other id calls populateChips. The fragment and id are fixed at construction.
 */
package com.app.top.fragment;

public final class AllToolRunnable implements Runnable{

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                AllToolFragment.showToolCounts(fragment);
            } break;
            default: {
                AllToolFragment.populateChips(fragment);
            } break;
        }
    }


    public final AllToolFragment fragment;

    public AllToolRunnable(AllToolFragment fragment, int id) {
        this.taskId = id;

        this.fragment = fragment;
    }

    public final int taskId;
}
