/*
 * Inflates or wraps the fragment_music_two layout, a CoordinatorLayout root holding a RecyclerView
 * and a SmartRefreshLayout. Both inflate overloads end in bind, which looks up rv and then srl by
 * id. It returns a binding only when both are present, and otherwise throws a NullPointerException
 * naming the first missing id. Its ids match FragmentMusicListBinding, so the two differ only in
 * the layout they inflate and the constants in stringDecrypt.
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

/**
 * Fields are final and are assigned only in the private constructor.
 */
public final class FragmentMusicTwoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Only bind calls this, after confirming that both views exist.
     */
    private FragmentMusicTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl) {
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
    public static FragmentMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters; the view is added afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_music_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicTwoBinding bind(@NonNull View rootView) {
        int id;
        // A null result from either lookup jumps past the return to the error path, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a CoordinatorLayout.
            return new FragmentMusicTwoBinding((CoordinatorLayout) rootView, rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error message is stringDecrypt's output followed by the resource name of the view
        // that was not found.
        throw new NullPointerException(stringDecrypt("",37).concat(missingId));
    }

    /**
     * Converts character pairs to bytes through table, then reverses a chained XOR in which each
     * byte depends on the previous decoded one. On any exception it prints the trace and returns
     * an empty string.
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

            // This class uses 39 for the key mix and 0x2b for the first byte.
            int k = keyCode ^ 39;
            byte c, t;

            c = (byte) (0x2b ^ bytes[0]);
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
