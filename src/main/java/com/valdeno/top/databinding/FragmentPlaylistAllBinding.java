/*
 * Binds a layout whose root is a CoordinatorLayout to typed fields for its RecyclerView and
 * ViewPager2. Both inflate overloads end in bind, which can also be called directly on an existing
 * view. bind looks up each child by id, in order, and builds the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException whose message is a stringDecrypt prefix
 * followed by the resource name of the first id not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valdeno.top.R;

public final class FragmentPlaylistAllBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView flRv;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentPlaylistAllBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView flRv, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flRv = flRv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, and parent only supplies layout parameters.
        // When attachToParent is true the view is added here instead, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_playlist_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistAllBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed, and
        // the message below names that id.
        missingId: {
            id = R.id.fl_rv;
            RecyclerView flRv = ViewBindings.findChildViewById(rootView, id);
            if (flRv == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another type throws
            // ClassCastException here rather than earlier.
            return new FragmentPlaylistAllBinding((CoordinatorLayout) rootView, flRv, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 88).concat(missingId));
    }

    public static String stringDecrypt(String text, int key) {
        try {
            int len = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[len];
            // Every two characters form one byte, then a chained XOR is undone.
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                // indexOf gives each character's position in the lookup string: the first
                // character of a pair is the high nibble and the second the low one. For example,
                // positions 3 and 10 give 0x3A.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x3d);
            byte prev = (byte) (bytes[0] ^ 0x22);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception thrown during conversion is printed and swallowed, and an empty string
            // is returned in its place.
            e.printStackTrace();
            return "";
        }
    }
}
