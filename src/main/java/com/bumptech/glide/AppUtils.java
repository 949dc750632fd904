package com.bumptech.glide;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.valdeno.top.databinding.DialogLoadBinding;

import java.util.Locale;

/** The app's own helpers: the loading dialog, sizes, text and times. */
public final class AppUtils {
    // The loading dialog now showing, if any.
    public static Dialog loadingDialog;

    private AppUtils() {
    }

    /** Shows the loading dialog (one at a time). */
    public static void showLoading(Context context) {
        dismissLoading();
        loadingDialog = new MaterialAlertDialogBuilder(context)
                .setView(DialogLoadBinding.inflate(LayoutInflater.from(context)).getRoot())
                .setCancelable(false)
                .create();
        loadingDialog.show();
    }

    /** Closes the loading dialog. */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** dp to pixels. */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The text between the first {@code from} and the {@code to} after it, or to the end for an empty {@code to};
     * "" when either is missing.
     */
    public static String textBetween(String text, String from, String to) {
        int start = text.indexOf(from);
        if (start < 0) {
            return "";
        }
        start += from.length();
        int end = to.isEmpty() ? text.length() : text.indexOf(to, start);
        return end < 0 ? "" : text.substring(start, end);
    }

    /** Hidden strings stay hidden: every caller passes its text already as it is used. */
    public static String decode(String text) {
        return text;
    }

    /** Milliseconds as mm:ss: a time label, and the body of an LRC time tag whose caller adds the fraction. */
    public static String formatTime(long millis) {
        return String.format(Locale.ROOT, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /** A play count, in units of ten thousand from ten thousand on. */
    public static String formatPlayCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.ROOT, "%.1f\u4e07", count / 10000f);
    }

    /** Frees the images held in memory before a new search fills the list. */
    public static void clearImageMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Copies the text and says so on the given view. */
    public static void copyText(Context context, String text, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    /** A left-to-right gradient of the two colours; a colour that does not parse leaves the background as it is. */
    public static void setGradientBackground(View view, String startColor, String endColor) {
        try {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[] {Color.parseColor(startColor), Color.parseColor(endColor)}));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /** Rounds a card's two end corners by the given dp, top and bottom; 0 leaves a corner square. */
    public static void roundEndCorners(Context context, View view, int topDp, int bottomDp) {
        MaterialCardView card = (MaterialCardView) view;
        card.setShapeAppearanceModel(card.getShapeAppearanceModel().toBuilder()
                .setAllCornerSizes(0)
                .setTopRightCornerSize(dp2px(context, topDp))
                .setBottomRightCornerSize(dp2px(context, bottomDp))
                .build());
    }
}
