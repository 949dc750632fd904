/*
 * Runnable that hands a chip to AllToolFragment: taskId 0 adds it with addChipToOneGroup, and any
 * other id uses addChipToTwoGroup. The fragment, chip and id are all final and set once in the
 * constructor.
 */
package com.app.top.fragment;

import com.google.android.material.chip.Chip;

public final class AllToolChipRunnable implements Runnable{

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                AllToolFragment.addChipToOneGroup(fragment, chip);
            } break;
            default: {
                AllToolFragment.addChipToTwoGroup(fragment, chip);
            } break;
        }
    }

    public final Chip chip;

    public final AllToolFragment fragment;

    public AllToolChipRunnable(AllToolFragment fragment, Chip chip, int id) {
        this.taskId = id;

        this.fragment = fragment;
        this.chip = chip;
    }

    public final int taskId;
}
