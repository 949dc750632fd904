/*
 * Binds the activity_main_end layout, whose root is a ConstraintLayout holding three
 * MaterialCardViews. The inflate overloads create the view tree and pass its root to bind, which
 * resolves the three cards in order. bind exposes the root itself as content. A missing card leads
 * to a NullPointerException naming its id, prefixed by stringDecrypt output.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainEndBinding implements ViewBinding {
    /**
     * The same object as content; bind assigns the root to both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Inflates detached from any parent.
     */
    @NonNull
    public static ActivityMainEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params only; attaching happens in the step
        // below.
        View root = inflater.inflate(R.layout.activity_main_end, parent, false);
        // parent must not be null when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityMainEndBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card1,
            @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
            @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.content = content;
    }

    @NonNull
    public static ActivityMainEndBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path knows which card was missing.
        int id;
        // The cards are looked up card1, card2, card3, each only after the previous one succeeded.
        // If card3 alone is missing, id is R.id.card3 at the break.
        missingId: {
            id = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 != null) {
                id = R.id.card2;
                MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
                if (card2 != null) {
                    id = R.id.card3;
                    MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
                    if (card3 != null) {
                        // content needs no lookup because it is the root view, so content and
                        // getRoot() refer to the same ConstraintLayout.
                        ConstraintLayout content = (ConstraintLayout) rootView;

                        return new ActivityMainEndBinding((ConstraintLayout) rootView, card1, card2, card3, content);
                    }
                }
            }
            break missingId;
        }
        // Converts the missing id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 110).concat(missingId));
    }

    // Decodes a hex string whose bytes are chained with XOR against a key derived from num.
    public static String stringDecrypt(String str, int num) {
        try {
            int start = 0;
            String chars = "";
            char[] chars_arr = str.toCharArray();
            // One output byte per two input characters.
            int begin = (str.length() / 2);
            byte[] byte_arr = new byte[begin];
            int length = begin;
            while (start < length) {
                // Each pair of characters becomes one byte from their indices in the chars table,
                // as high and low nibble.
                byte_arr[start] = (byte) (((chars.indexOf(chars_arr[start * 2]) << 4) | chars
                        .indexOf(chars_arr[(start * 2) + 1])));
                start++;
            }
            // For num 110 the key byte is 0x6e ^ 0x6d = 0x03.
            byte num_byte = (byte) (num ^ 0x6d);
            byte init_byte = byte_arr[0];
            byte packet = (byte) (init_byte ^ 0x18);
            byte_arr[0] = packet;
            for (int j = 1; j < begin; j++) {
                byte packet2 = byte_arr[j];
                // Each byte is chained to the previously decoded one and the key, so bytes are
                // decoded in order.
                byte print = (byte) ((byte) (packet2 ^ packet) ^ num_byte);
                byte_arr[j] = print;
                packet = print;
            }
            final String string = new String(byte_arr, "");
            return string;
        } catch (Exception e) {
            // Any exception prints its trace and yields the empty string.
            e.printStackTrace();
            return "";
        }
    }
}
