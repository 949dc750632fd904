/*
 * Runs setup when a dialog becomes visible, picking the handler by type.
 */
package com.valdeno.top;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.valdeno.top.adapter.DownloadAdapter;

import java.io.Serializable;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int type;
    public final Object owner;
    public final AlertDialog dialog;
    public final Serializable data;

    public DialogShowListener(Object owner, AlertDialog dialog, Serializable data, int i) {
        this.type = i;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Type 0 goes to StartActivity.callSetupDialogButtons, and every other value goes to
        // DownloadAdapter.onDeleteDialogShown. owner and data are cast only here, so a type that
        // does not match them throws ClassCastException when the dialog shows, not at
        // construction.
        switch (type) {
            case 0:
                StartActivity.callSetupDialogButtons(dialogInterface, dialog, (StartActivity) owner, (String[]) data);
                return;
            default:
                DownloadAdapter.onDeleteDialogShown((DownloadAdapter) owner, dialog, (AbsEntity) data, dialogInterface);
        }
    }
}
