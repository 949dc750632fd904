/*
 * Click listener that forwards a view click to StartActivity.callPositiveClick, along with the
 * activity, dialog, dialog interface and string array captured at construction.
 */
package com.valdeno.top;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final StartActivity activity;
    public final AlertDialog dialog;
    public final DialogInterface dialogInterface;
    /**
     * Stored by reference exactly as passed in and handed on unchanged at every click.
     */
    public final String[] strings;

    public DialogClickListener(DialogInterface dialogInterface, AlertDialog dialog, StartActivity activity, String[] strings) {
        this.activity = activity;
        this.dialog = dialog;
        this.dialogInterface = dialogInterface;
        this.strings = strings;
    }

    @Override
    public final void onClick(View view) {
        StartActivity.callPositiveClick(activity, dialog, dialogInterface, strings, view);
    }
}
