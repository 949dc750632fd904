/*
 * Routes bottom sheet slide and state events by an integer mode to a target object whose type
 * depends on that mode. In mode 0 the target is a MusicSearchActivity, and sliding cross-fades two
 * views of its binding. In mode 1 the target is a BottomSheetDialog that is cancelled once the
 * sheet is hidden. Other modes, including 2 from the fragment constructor, do nothing in either
 * callback.
 */
package com.valdeno.music.activity;

import android.view.View;

import com.valdeno.top.databinding.ActivityMusicSearchBinding;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * The mode is public and not final, and both callbacks read it again on every event, so a
     * change takes effect on the next event.
     */
    public int mode;
    public final Object target;

    /**
     * The target must match the mode: it is cast to MusicSearchActivity for 0 and to
     * BottomSheetDialog for 1, and a mismatch throws ClassCastException when the callback runs.
     */
    public SheetCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public SheetCallback(BottomSheetDialogFragment fragment) {
        this(2, fragment);
    }

    @Override
    public final void onSlide(@NonNull View view, float offset) {
        switch (this.mode) {
            case 0: {
                // Cross-fades the collapsed layout out and the sheet content in while sliding
                ActivityMusicSearchBinding binding = ((MusicSearchActivity) this.target).binding;
                // The offset runs from 0 when collapsed to 1 when expanded; at 0.25 the collapsed
                // layout gets alpha 0.75 and the content gets 0.25.
                binding.sheetLayout.setAlpha(1.0f - offset);
                binding.sheetContent.setAlpha(offset);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(@NonNull View view, int state) {
        int currentMode = this.mode;
        Object object = this.target;
        switch (currentMode) {
            case 1: {
                // Only the fully hidden state cancels the dialog, so the dialog window closes
                // along with its sheet.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) object).cancel();
                }
                return;
            }
            case 0:
        }
    }
}
