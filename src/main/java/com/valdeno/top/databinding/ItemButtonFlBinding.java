/*
 * Binds a small layout whose root is a MaterialCardView holding one text view. inflate builds the
 * view and passes it to bind, which finds the text view by id, casts the root and returns the
 * binding. If the text view is absent, bind throws a NullPointerException naming its id after a
 * stringDecrypt prefix.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemButtonFlBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatTextView text;

    private ItemButtonFlBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemButtonFlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemButtonFlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, and it is added to parent only when the flag
        // asks for it, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_button_fl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemButtonFlBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            // With only one lookup, any failure message names this id.
            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException after
            // the lookup has already succeeded.
            return new ItemButtonFlBinding((MaterialCardView) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 126).concat(missingId));
    }

    public static String stringDecrypt(String text, int key) {
        try {
            int len = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[len];
            // Every two characters form one byte, then a chained XOR is undone.
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each call derives its mask from the key and a per-class constant, so each key used
            // in this class decodes the same text differently.
            byte mask = (byte) (key ^ 0x46);
            byte prev = (byte) (bytes[0] ^ 0x40);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                // Each byte is XORed with the byte just decoded and the mask. For example, 0x10,
                // 0x22 and 0x01 give 0x33, which becomes the next step's previous byte.
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, and an empty string is returned in their
            // place.
            e.printStackTrace();
            return "";
        }
    }
}
