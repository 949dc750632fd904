/*
 * Forwards a view click to one of two static handlers chosen by mode. Mode 0 goes to the search
 * activity's dialog handler, and any other value goes to the category adapter's group-card toggle.
 * Owner, binding and data are stored as general types and cast only at click time. The
 * constructor's caller must therefore pair each mode with matching objects, or the click throws
 * ClassCastException.
 */
package com.valdeno.music.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valdeno.top.adapter.CategoryAdapter;
import com.valdeno.top.databinding.DialogShixinBinding;
import com.valdeno.top.databinding.ItemCategoryBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public final class BindingClickListener implements View.OnClickListener {
    public final Object data;
    public final ViewBinding binding;
    public final int mode;
    public final Object owner;

    public BindingClickListener(Object owner, ViewBinding viewBinding, Object data, int i) {
        this.mode = i;
        this.owner = owner;
        this.binding = viewBinding;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MusicSearchActivity.onShixinDialogClick((MusicSearchActivity) this.owner, (DialogShixinBinding) this.binding, (BottomSheetDialog) this.data, view);
                return;
            default:
                CategoryAdapter.toggleGroupCard((CategoryAdapter) this.owner, (ItemCategoryBinding) this.binding, (HashMap) this.data, view);
                return;
        }
    }
}
