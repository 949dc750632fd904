/*
 * Binds a layout with a CoordinatorLayout root that contains a RecyclerView and a
 * SmartRefreshLayout, both found by id. inflate creates the view and hands it to bind. bind tries
 * the two ids in a fixed order and stops at the first one absent. That id's resource name, behind
 * a stringDecrypt prefix, becomes the message of the NullPointerException it throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentToolBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout srl;

    private FragmentToolBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent used only for layout parameters. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Here the refresh layout is a child found by id, not the root, so the root may be a
            // different type from it.
            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only at this point, after both children are
            // found.
            return new FragmentToolBinding((CoordinatorLayout) rootView, rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 67).concat(missingId));
    }

    public static String stringDecrypt(String text, int key) {
        try {
            // Integer division drops a trailing unpaired character. For example, a 7-character
            // text yields 3 bytes.
            int len = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[len];
            // Every two characters form one byte, then a chained XOR is undone.
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                // A character missing from the lookup string gives index -1, and -1 ORed with
                // anything stays -1. A bad second character therefore makes the byte 0xFF.
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x42);
            byte prev = (byte) (bytes[0] ^ 0x38);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // On any exception the stack trace is printed and an empty string is returned instead
            // of throwing.
            e.printStackTrace();
            return "";
        }
    }
}
