/*
 * Show listener for a bottom sheet dialog. When the dialog appears, it hands both the captured
 * BottomSheetDialog and the shown DialogInterface to one static MusicSearchActivity setup method.
 * Modes 0 to 3 pick setupBehavior, setupPeek, setupCallbacks and setupKeyboard, and any other
 * value falls to setupDefault.
 */
package com.valdeno.music.activity;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int                mode;
    public final BottomSheetDialog dialog;

    public DialogShowListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int mode = this.mode;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (mode) {
            case 0: {
                // Here dialog is the onShow parameter, which shadows the field of the same name;
                // the field is reached through bottomSheetDialog.
                MusicSearchActivity.setupBehavior(bottomSheetDialog, dialog);
                break;
            }
            case 1: {
                MusicSearchActivity.setupPeek(bottomSheetDialog, dialog);
                break;
            }
            case 2: {
                MusicSearchActivity.setupCallbacks(bottomSheetDialog, dialog);
                break;
            }
            case 3: {
                MusicSearchActivity.setupKeyboard(bottomSheetDialog, dialog);
                break;
            }
            default: {
                MusicSearchActivity.setupDefault(bottomSheetDialog, dialog);
                break;
            }
        }
    }

}
