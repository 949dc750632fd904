/*
 * Handles the positive click of a single-choice AlertDialog: it reads the checked row, builds a
 * query from decoded text, that row's entry in items and one params value, URL-encodes it onto a
 * decoded base URL and enqueues the request. The response goes to a DownloadTaskCallback built
 * from params, the context, extras and the view, all passed through unchanged from the
 * constructor.
 */
package com.valdeno.top.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import http.NetRequest;
import util.TextEncoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadChoiceListener implements DialogInterface.OnClickListener {
    public final ChooserCallback activity;
    public final Context context;
    public final ArrayList items;
    public final HashMap params;
    public final HashMap extras;
    public final View view;

    public DownloadChoiceListener(ChooserCallback activity, Context context, ArrayList items, HashMap params, HashMap extras, View view) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.params = params;
        this.extras = extras;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListView listView = ((AlertDialog) dialog).getListView();
        // getCheckedItemPosition returns -1 when no row is checked, so such a click does nothing:
        // no loading dialog is shown and no request is sent.
        int idx = listView.getCheckedItemPosition();
        if (idx != -1) {
            Context ctx = this.context;
            // DownloadTaskCallback dismisses AppUtils.loadingDialog in both onSuccess and onError,
            // so every request started here closes the dialog when it finishes.
            com.bumptech.glide.AppUtils.showLoading(ctx);
            String apiUrl = ChooserCallback.decodeXorHex("734955511f40551757585e12104b574d141858141757585e1208190c0e034b574d1c0219");
            // items holds the link kinds in the same order as the dialog rows.
            String query = ChooserCallback.decodeXorHex("6e5343421a5843125a5f434853586e63580c58430357485e0c03495249584d49424f596e6b46783e4f48484b4b434b1059485718034b574d1c054a4c5346421a5c4f48484b4b434b00494f5244530d03495249584d49424f596e6b46783e4f48484b4b43327e485d5a59565b655e30254b7b4d4e5249121a444e180317171859421d544e534657530d584307585c400d0b59544d4642537e7f524b0b4111451a")
                    + this.items.get(idx)
                    + ChooserCallback.decodeXorHex("3d155c484a59401c0e5f58574a4448161a48555710014e580c")
                    + this.params.get(ChooserCallback.decodeXorHex("7258"))
                    + ChooserCallback.decodeXorHex("3d03574e53484e4858110a5e4853464044161f565d5b526e69580c58431d5e44564d484c033f4b5a5a3a1f565d5b52686f580c58431e575e540d0c5e4d4c");
            // The assembled query is URL-encoded and appended directly after apiUrl.
            String encoded = TextEncoder.encode(query);
            NetRequest request = new NetRequest(apiUrl + encoded, null, null);
            // enqueue returns at once and the result arrives later through the callback, which is
            // why params, extras and the view are handed to it here.
            request.build().enqueue(new DownloadTaskCallback(this.params, ctx, this.extras, this.view));
        }
    }
}
