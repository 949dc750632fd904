/*
 * Dispatches a click to one of four static handlers on the search activity, picked by mode, each
 * receiving the activity, the bottom sheet dialog and the clicked view. Modes 0, 1 and 2 map to
 * the first three handlers. Every other value, negative ones included, falls through to the
 * fourth, so an unexpected mode is never rejected.
 */
package com.valdeno.music.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetClickListener implements View.OnClickListener {
    public final MusicSearchActivity activity;
    public final int mode;
    public final BottomSheetDialog dialog;

    public SheetClickListener(MusicSearchActivity musicSearchActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.activity = musicSearchActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MusicSearchActivity.onSheetFirstClick(this.activity, this.dialog, view);
                return;
            case 1:
                MusicSearchActivity.onSheetSecondClick(this.activity, this.dialog, view);
                return;
            case 2:
                MusicSearchActivity.onSheetThirdClick(this.activity, this.dialog, view);
                return;
            default:
                MusicSearchActivity.onSheetFourthClick(this.activity, this.dialog, view);
                return;
        }
    }
}
