/*
 * Routes a click on a confirmation dialog button to one of two DownloadAdapter delete handlers. It
 * passes along the adapter, the dialog and the entity captured at construction, and the int action
 * picks the handler, so one class can serve both buttons.
 */
package com.valdeno.top.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which DownloadAdapter handler runs on click
    public final int action;
    public final DownloadAdapter downloadAdapter;
    public final AlertDialog alert;
    public final AbsEntity entity;

    public DialogClickListener(DownloadAdapter adapter, AlertDialog dialog, AbsEntity entity, int action) {
        this.action = action;
        downloadAdapter = adapter;
        alert = dialog;
        this.entity = entity;
    }

    @Override
    public final void onClick(View _v) {
        final int action = this.action;
        DownloadAdapter downloadAdapter = this.downloadAdapter;
        AbsEntity absEntity = this.entity;
        AlertDialog alertDialog = this.alert;
        // Only 0 selects the plain delete handler; every other action value, not just 1, falls
        // through to the delete-with-file handler.
        switch (action) {
            case 0:
                DownloadAdapter.onDeleteConfirmed(downloadAdapter, alertDialog, absEntity, _v);
                return;
            default:
                DownloadAdapter.onDeleteWithFileConfirmed(downloadAdapter, alertDialog, absEntity, _v);
                return;
        }
    }
}
