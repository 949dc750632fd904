/*
 * Forwards a bottom-sheet button click to one of two static handlers in MusicSearchActivity,
 * passing the dialog and the clicked view; the choice depends only on the index fixed at
 * construction.
 */
package com.valdeno.music.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Index 0 routes clicks to the first sheet button handler; any other value goes to the second.
 */
public final class SearchDialogButtonListener implements View.OnClickListener {

    public final int index;
    public final BottomSheetDialog dialog;

    public SearchDialogButtonListener(BottomSheetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BottomSheetDialog dialog = this.dialog;
        // Each branch returns, so exactly one handler runs per click.
        switch (i) {
            case 0:
                MusicSearchActivity.onFirstSheetButtonClick(dialog, view);
                return;
            default:
                MusicSearchActivity.onSecondSheetButtonClick(dialog, view);
                return;
        }
    }
}
