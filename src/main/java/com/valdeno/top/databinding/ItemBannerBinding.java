/*
 * Binds a banner item layout with a RelativeLayout root to typed fields for a card, an image and
 * two text views. inflate creates the view and calls bind. bind finds the four children by id in
 * turn, then casts the root and builds the object. When a child is missing, it throws a
 * NullPointerException whose message is a stringDecrypt prefix followed by the resource name of
 * the missing id.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Unlike in the app-list item binding, this card is a child found by id, not the root itself.
     */
    @NonNull
    public final MaterialCardView cardview;
    @NonNull
    public final AppCompatImageView imageview1;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardview,
                              @NonNull AppCompatImageView imageview1, @NonNull AppCompatTextView subtitle,
                              @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.imageview1 = imageview1;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, and attaching happens only in the
        // branch below. Calling with attachToParent true and no parent is not supported.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            // Lookups go cardview, imageview1, subtitle, title. id always holds the one being
            // tried, so a break reports exactly that id.
            id = R.id.cardview;
            MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type surfaces as ClassCastException only when
            // all four children are present.
            return new ItemBannerBinding((RelativeLayout) rootView, cardview, imageview1, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The prefix comes from stringDecrypt with this call's key and is followed by the resource
        // name.
        throw new NullPointerException(stringDecrypt("", 30).concat(missingId));
    }

    public static String stringDecrypt(String text, int key) {
        try {
            // Two characters make one byte, so len is half the text length, rounded down.
            int len = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[len];
            // Every two characters form one byte, then a chained XOR is undone.
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x4e);
            // Only byte 0 uses the fixed constant. Every later byte depends on the decoded byte
            // before it, so a wrong early byte corrupts all bytes after it.
            byte prev = (byte) (bytes[0] ^ 0x58);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure anywhere in the conversion is printed and swallowed, and an empty string
            // is returned.
            e.printStackTrace();
            return "";
        }
    }
}
