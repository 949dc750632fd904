/*
 * Inflates or wraps the fragment_lrc layout and exposes its single LrcView alongside a
 * ConstraintLayout root. Both inflate overloads reach bind, which looks up lrcview under the root.
 * It returns a binding when the view is found and otherwise throws a NullPointerException carrying
 * the resource name of the missing id.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;

import me.wcy.lrcview.LrcView;

/**
 * The binding's fields are set once in the private constructor, so a binding always holds a found
 * LrcView.
 */
public final class FragmentLrcBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LrcView lrcview;

    /**
     * Reached only from bind, after the lookup has returned non-null.
     */
    private FragmentLrcBinding(@NonNull ConstraintLayout rootView, @NonNull LrcView lrcview) {
        this.rootView = rootView;
        this.lrcview = lrcview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The view is inflated unattached and added to the parent afterwards, so bind always
        // receives the layout root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_lrc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLrcBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means lrcview was not found under the root.
        missingId: {
            id = R.id.lrcview;
            LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
            if (lrcview == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentLrcBinding((ConstraintLayout) rootView, lrcview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error text is stringDecrypt's result followed by the missing resource's full name.
        throw new NullPointerException(stringDecrypt("",82).concat(missingId));
    }

    /**
     * Decodes pairs of characters into bytes through their positions in table, then reverses a
     * chained XOR before building a String. Exceptions are printed and turned into an empty
     * result.
     */
    public static String stringDecrypt(String encodedString, int keyCode) {
        try {
            int i, size = encodedString.length() / 2;

            char[] chars = encodedString.toCharArray();
            byte[] bytes = new byte[size];

            String table = "";
            for (i = 0; i < size; i++) {
                int p = i * 2;
                int m = (table.indexOf(chars[p]) << 4) |
                        table.indexOf(chars[p + 1]);

                bytes[i] = (byte) m;
            }

            // The per-class constants here are 75 for the key and 0x59 for the first byte.
            int k = keyCode ^ 75;
            byte c, t;

            c = (byte) (0x59 ^ bytes[0]);
            bytes[0] = c;
            for (i = 1; i < size; i++) {
                t = bytes[i];
                c = (byte) (t ^ c ^ k);
                bytes[i] = c;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
