/*
 * Turns a JSON reply into a dialog for picking a download route. It dismisses the shared loading
 * dialog, then walks three nested maps down to a links string. For each of four decoded markers
 * found in that string, it adds a label and a link code to two parallel lists. It then shows a
 * single-choice dialog whose positive button gets those lists, both maps and the view through
 * DownloadChoiceListener. On error it only dismisses the loading dialog.
 */
package com.valdeno.top.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ChooserCallback extends ResponseCallback {
    public final Context context;
    public final View view;

    /**
     * Uses the same hex-to-bytes scheme, with 0x1b for the first byte and 85 for each later byte.
     * Any exception returns an empty string.
     */
    public static String decodeXorHex(String input) {
        try {
            String d = input;
            int n = d.length() / 2;
            char[] c = d.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = (byte) ((("0123456789abcdef".indexOf(c[i*2]) << 4) | "0123456789abcdef".indexOf(c[i*2+1])));
            }
            byte k = (byte) 85;
            b[0] = (byte) (b[0] ^ 0x1b);
            for (int i = 1; i < n; i++) b[i] = (byte) (b[i] ^ b[i-1] ^ k);
            return new String(b, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); return ""; }
    }

    public ChooserCallback(Context ctx, CoordinatorLayout viewChooser) {
        super(1);
        this.context = ctx;
        this.view = viewChooser;
    }

    @Override
    public final void onSuccess(int respCode, Object responseBody) {
        HashMap<String, Object> mAdd;
        HashMap<String, Object> mMap;
        HashMap<String, Object> mRs;

        // The loading dialog is dismissed on both the success and the error path.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        try {
            // Each nested level is serialized again and re-read, because Gson returns nested
            // objects as generic values. A missing key gives null, and the next get throws a
            // NullPointerException, which the catch below handles.
            mMap = new Gson().fromJson((String) responseBody, new ChooserMapType1().getType());
            mRs = new Gson().fromJson(new Gson().toJson(mMap.get(decodeXorHex("7f504040"))), new ChooserMapType2().getType());
            mAdd = new Gson().fromJson(new Gson().toJson(mRs.get(decodeXorHex("6849545c5b525d5c"))), new ChooserMapType3().getType());
            // String.valueOf turns a missing value into the text "null" rather than throwing, so
            // none of the marker checks below match.
            String mLinks = String.valueOf(mAdd.get(decodeXorHex("7d5c484a594052")));

            // The two lists run in parallel: label i matches link code i. The checks run in a
            // fixed order, so the dialog order is fixed, and if no marker matches the dialog shows
            // no choices.
            ArrayList<String> items = new ArrayList<>();
            ArrayList<String> links = new ArrayList<>();
            if (mLinks.contains(decodeXorHex("5a585f5f5857"))) {
                items.add(decodeXorHex("fd2462133e47e71e5f5857"));
                links.add(decodeXorHex("29575555"));
            }
            if (mLinks.contains(decodeXorHex("5648362e"))) {
                items.add(decodeXorHex("f21766282347f9154816"));
                links.add(decodeXorHex("2854570e534816"));
            }
            if (mLinks.contains(decodeXorHex("56483657565f"))) {
                items.add(decodeXorHex("fd1372373754fe154816"));
                links.add(decodeXorHex("2a565f"));
            }
            if (mLinks.contains(decodeXorHex("5a55572259"))) {
                items.add(decodeXorHex("fd0661332745fd195557"));
                links.add(decodeXorHex("2f59"));
            }
            String[] strings = items.toArray(new String[0]);

            // Index 0 is preselected, and no listener is set on the individual items here.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(decodeXorHex("ff0966360055"), new DownloadChoiceListener(this, context, links, mAdd, mRs, view))
                    .setNegativeButton(decodeXorHex("fe3f4c25056b"), null)
                    .setSingleChoiceItems(strings, 0, null)
                    .create();
            dialog.setTitle(decodeXorHex("f223790e0949143c5c3a3877"));
            dialog.show();

            // Set dialog width 9/10 of screen
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The division runs first and drops the remainder. A width of 1085 gives 1085 / 10 * 9
            // = 108 * 9 = 972 pixels.
            params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError() {
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }
}
