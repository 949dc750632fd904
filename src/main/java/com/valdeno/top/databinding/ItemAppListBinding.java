/*
 * Binds a list-item layout whose root is a MaterialCardView to typed fields for eight children and
 * the root. The two inflate overloads create the view and pass it to bind, which can also take a
 * view made elsewhere, such as one recycled by an adapter. bind first casts the root, then looks
 * up each child id in a fixed order. If any child is missing, it throws a NullPointerException
 * that names the first absent id after a stringDecrypt prefix.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

public final class ItemAppListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Holds the same object as rootView. It is exposed publicly, while rootView is reached only
     * through getRoot().
     */
    @NonNull
    public final MaterialCardView cardview;
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final MaterialCardView iconCard;
    @NonNull
    public final AppCompatImageView imageview1;
    @NonNull
    public final AppCompatImageView img;
    @NonNull
    public final MaterialCardView materialbutton1;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView size;
    @NonNull
    public final SlantedTextView st;

    private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
                               @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
                               @NonNull AppCompatImageView imageview1, @NonNull AppCompatImageView img,
                               @NonNull MaterialCardView materialbutton1, @NonNull AppCompatTextView name,
                               @NonNull AppCompatTextView size, @NonNull SlantedTextView st) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.imageview1 = imageview1;
        this.img = img;
        this.materialbutton1 = materialbutton1;
        this.name = name;
        this.size = size;
        this.st = st;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; when attachToParent is true it is added here, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppListBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException before a missing child can be reported.
        MaterialCardView cardview = (MaterialCardView) rootView;

        // Breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            // Lookups run content, icon_card, imageview1, img, materialbutton1, name, size, st. If
            // several are missing, only the first in this order is named.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.materialbutton1;
            MaterialCardView materialbutton1 = ViewBindings.findChildViewById(rootView, id);
            if (materialbutton1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.st;
            SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
            if (st == null) {
                break missingId;
            }

            // cardview is passed twice, once as the root and once as the public field, so both
            // always point to the same view.
            return new ItemAppListBinding(cardview, cardview, content, iconCard, imageview1, img,
                    materialbutton1, name, size, st);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id left in id after the break is turned into its resource name and appended to the
        // prefix, so the message ends with that name.
        throw new NullPointerException(stringDecrypt("", 52).concat(missingId));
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
                // The two nibbles are ORed into one byte. For example, lookup positions 15 and 15
                // give 0xFF, which becomes -1 as a signed Java byte.
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key reaches the result only through this mask. Bytes after the first are XORed
            // with it together with the previous output byte.
            byte mask = (byte) (key ^ 0x70);
            // The first byte has no predecessor, so it is XORed with a fixed per-class constant
            // alone and becomes the seed of the chain.
            byte prev = (byte) (bytes[0] ^ 0x61);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception thrown while converting is printed, and an empty string is returned
            // instead.
            e.printStackTrace();
            return "";
        }
    }
}
