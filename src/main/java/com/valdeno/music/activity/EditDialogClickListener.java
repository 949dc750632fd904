/*
 * Click listener for the edit dialog's buttons. Mode 0 sends the click to
 * MusicSearchActivity.onEditConfirm and every other mode to onEditCancel. Each gets the activity,
 * the dialog's binding and the dialog captured at construction, plus the clicked view.
 */
package com.valdeno.music.activity;

import android.view.View;

import com.valdeno.top.databinding.DialogEditBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EditDialogClickListener implements View.OnClickListener {

    public final int                  mode;
    public final MusicSearchActivity activity;
    public final DialogEditBinding   binding;
    public final BottomSheetDialog   dialog;

    public EditDialogClickListener(
            MusicSearchActivity activity,
            DialogEditBinding binding,
            BottomSheetDialog dialog,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MusicSearchActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        DialogEditBinding binding = this.binding;
        // Only 0 selects the confirm path, so a listener built with, say, mode 1 or -1 runs the
        // cancel handler.
        switch (mode) {
            case 0: {
                MusicSearchActivity.onEditConfirm(activity, binding, dialog, view);
                break;
            }
            default: {
                MusicSearchActivity.onEditCancel(activity, binding, dialog, view);
                break;
            }
        }
    }

}
