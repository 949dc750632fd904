/*
 * Binds the activity_main layout, exposing its bottom navigation bar, floating action button and
 * ViewPager2. The inflate overloads create the view tree and pass its root to bind, which also
 * accepts a root inflated elsewhere. bind looks up the three ids in order. If one is missing, it
 * throws a NullPointerException carrying that id's resource name after a stringDecrypt prefix.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdeno.top.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the root to CoordinatorLayout, so the layout must use that as
     * its top element.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; the parent only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // addView is called on parent directly, so parent must be non-null when this flag is true.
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

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton fab,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup so it always names the view most recently sought.
        int id;
        // Each lookup is guarded by the success of the one before. If bottomNavigation is found
        // but fab is not, id is R.id.fab when the block is left.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation != null) {
                id = R.id.fab;
                FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null) {
                    id = R.id.viewpager;
                    ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
                    if (viewpager != null) {
                        // All three views were found, so the binding is built with the root cast
                        // to CoordinatorLayout.
                        return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavigation, fab,
                                viewpager);
                    }
                }
            }
            break missingId;
        }
        // Yields the package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 98).concat(missingId));
    }

    // Decodes a hex string whose bytes are chained with XOR against a key derived from num.
    public static String stringDecrypt(String str, int num) {
        try {
            int start = 0;
            String chars = "";
            char[] chars_arr = str.toCharArray();
            // Two characters form one byte, so the output length is half the input length.
            int begin = (str.length() / 2);
            byte[] byte_arr = new byte[begin];
            int length = begin;
            while (start < length) {
                // The index of each character in the chars table forms a 4-bit value, first as
                // high nibble and second as low.
                byte_arr[start] = (byte) (((chars.indexOf(chars_arr[start * 2]) << 4) | chars
                        .indexOf(chars_arr[(start * 2) + 1])));
                start++;
            }
            // With num 98 the key byte is 0x62 ^ 0x69 = 0x0b.
            byte num_byte = (byte) (num ^ 0x69);
            byte init_byte = byte_arr[0];
            // The first byte has no predecessor, so only a fixed constant is XORed in.
            byte packet = (byte) (init_byte ^ 0x1a);
            byte_arr[0] = packet;
            for (int j = 1; j < begin; j++) {
                byte packet2 = byte_arr[j];
                // Each subsequent byte is XORed with the prior decoded byte and the key, making
                // decoding sequential.
                byte print = (byte) ((byte) (packet2 ^ packet) ^ num_byte);
                byte_arr[j] = print;
                packet = print;
            }
            final String string = new String(byte_arr, "");
            return string;
        } catch (Exception e) {
            // Exceptions are printed and replaced by an empty-string result.
            e.printStackTrace();
            return "";
        }
    }
}
