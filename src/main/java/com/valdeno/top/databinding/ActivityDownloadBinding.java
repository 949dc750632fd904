/*
 * Binds the activity_download layout to typed fields for its app bar, collapsing toolbar,
 * RecyclerView, refresh layout and toolbar. A caller inflates through inflate, which delegates to
 * bind, or calls bind on an existing root. bind looks up each id in turn and stops at the first
 * missing one. It reports that id in a NullPointerException, whose text starts with a
 * stringDecrypt result.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDownloadBinding implements ViewBinding {
    /**
     * getRoot returns this; bind obtains it by casting the root view, which therefore has to be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Inflates without a container, so the root carries no parent-derived layout params.
     */
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent for layout params but never
        // attaches; attaching is left to the explicit addView.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctl = ctl;
        this.rv = rv;
        this.srl = srl;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // The id under lookup, kept outside the block so the failure path can read it.
        int id;
        // Lookups proceed appbar, ctl, rv, srl, toolbar, each guarded by the previous success. If
        // rv is absent, id is R.id.rv at the break and the message names rv.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar != null) {
                id = R.id.ctl;
                SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
                if (ctl != null) {
                    id = R.id.rv;
                    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                    if (rv != null) {
                        id = R.id.srl;
                        SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
                        if (srl != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Only reached once all five lookups have returned non-null views.
                                return new ActivityDownloadBinding((CoordinatorLayout) rootView, appbar, ctl, rv, srl, toolbar);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failed id to its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 11).concat(missingId));
    }

    // Decodes a hex string whose bytes are chained with XOR against a key derived from num.
    public static String stringDecrypt(String str, int num) {
        try {
            int start = 0;
            String chars = "";
            char[] chars_arr = str.toCharArray();
            // Byte count is half the character count, since two characters form each byte.
            int begin = (str.length() / 2);
            byte[] byte_arr = new byte[begin];
            int length = begin;
            while (start < length) {
                // Each character maps to its index in the chars table; the pair forms a byte as
                // high and low nibble.
                byte_arr[start] = (byte) (((chars.indexOf(chars_arr[start * 2]) << 4) | chars
                        .indexOf(chars_arr[(start * 2) + 1])));
                start++;
            }
            // For num 11 the key byte is 0x0B ^ 0x59 = 0x52.
            byte num_byte = (byte) (num ^ 0x59);
            byte init_byte = byte_arr[0];
            // The first byte is unmasked with a fixed constant only.
            byte packet = (byte) (init_byte ^ 0x7b);
            byte_arr[0] = packet;
            for (int j = 1; j < begin; j++) {
                byte packet2 = byte_arr[j];
                // Later bytes XOR in both the previous decoded byte and the key, so order matters
                // and a bad byte spoils the rest.
                byte print = (byte) ((byte) (packet2 ^ packet) ^ num_byte);
                byte_arr[j] = print;
                packet = print;
            }
            final String string = new String(byte_arr, "");
            return string;
        } catch (Exception e) {
            // Any exception is printed and turned into an empty-string result.
            e.printStackTrace();
            return "";
        }
    }
}
