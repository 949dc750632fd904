/*
 * Watches an input field and, on every text change, turns off the error state of the dialog's
 * first text input layout, so a shown error clears as soon as the user edits. The before and after
 * hooks do nothing.
 */
package com.valdeno.music.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdeno.top.databinding.DialogShixinBinding;

public final class ClearErrorTextWatcher implements TextWatcher {
    public final DialogShixinBinding binding;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public ClearErrorTextWatcher(DialogShixinBinding shixinBinding) {
        this.binding = shixinBinding;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.binding.textInputLayout1.setErrorEnabled(false);
    }
}
