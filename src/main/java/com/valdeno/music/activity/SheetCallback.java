package com.valdeno.music.activity;

import android.view.View;

import com.valdeno.top.databinding.ActivityMusicSearchBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class SheetCallback extends com.google.android.material.bottomsheet.ufe99u644ufea9u62c_2 {
    public int mode;
    public final Object target;

    public SheetCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public SheetCallback(BottomSheetDialogFragment fragment) {
        this(2, fragment);
    }

    @Override
    public final void ﺯﺵتﻝ(float offset, View view) {
        switch (this.mode) {
            case 0: {
                // Cross-fades the collapsed layout out and the sheet content in while sliding
                ActivityMusicSearchBinding binding = (ActivityMusicSearchBinding) ((MusicSearchActivity) this.target).binding;
                binding.sheetLayout.setAlpha(1.0f - offset);
                binding.sheetContent.setAlpha(offset);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void بﺙذن(View view, int state) {
        int currentMode = this.mode;
        Object object = this.target;
        switch (currentMode) {
            default: {
                ((BottomSheetDragHandleView) object).onBottomSheetStateChanged(state);
                return;
            }
            case 2: {
                // 5: the sheet has been hidden
                if (state == 5) {
                    ((BottomSheetDialogFragment) object).dismissAfterAnimation();
                }
                return;
            }
            case 1: {
                if (state == 5) {
                    ((BottomSheetDialog) object).cancel();
                }
                return;
            }
            case 0:
        }
    }
}
