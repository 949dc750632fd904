/*
 * Inflates or wraps the fragment_hot_tool layout and keeps typed references to its views. The
 * layout holds a refresh layout and five cards (movie, music, video, wall, zyxt), each paired with
 * a container ending in Back; the first four cards also have title and subtitle text views. Both
 * inflate overloads end in bind, which looks up all nineteen child views by id and builds the
 * binding only when every one is found. The first id that cannot be found stops the lookup with a
 * NullPointerException naming that resource. Callers then use the public final fields, and reach
 * the root through getRoot.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the private constructor, so a binding can only come from
 * inflate or bind, already fully populated.
 */
public final class FragmentHotToolBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to CoordinatorLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each view field below is non-null for the life of the binding, because bind returns before
     * construction if any lookup yields null.
     */
    @NonNull
    public final MaterialCardView movie;

    @NonNull
    public final ConstraintLayout movieBack;

    @NonNull
    public final AppCompatTextView movieSubtitle;

    @NonNull
    public final AppCompatTextView movieTitle;

    @NonNull
    public final MaterialCardView music;

    @NonNull
    public final ConstraintLayout musicBack;

    @NonNull
    public final AppCompatTextView musicSubtitle;

    @NonNull
    public final AppCompatTextView musicTitle;

    /**
     * Shared by the whole layout rather than by one card, and looked up under the root like the
     * card views.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final MaterialCardView video;

    @NonNull
    public final ConstraintLayout videoBack;

    @NonNull
    public final AppCompatTextView videoSubtitle;

    @NonNull
    public final AppCompatTextView videoTitle;

    @NonNull
    public final MaterialCardView wall;

    @NonNull
    public final ConstraintLayout wallBack;

    @NonNull
    public final AppCompatTextView wallSubtitle;

    @NonNull
    public final AppCompatTextView wallTitle;

    @NonNull
    public final MaterialCardView zyxt;

    /**
     * Unlike the other four Back containers this is a LinearLayoutCompat, so the type used for its
     * lookup in bind must stay in step with the layout element.
     */
    @NonNull
    public final LinearLayoutCompat zyxtBack;

    /**
     * The parameter order must match the single call in bind exactly, since most neighbouring
     * parameters share a type and a swap would still compile.
     */
    private FragmentHotToolBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView movie,
                                   @NonNull ConstraintLayout movieBack, @NonNull AppCompatTextView movieSubtitle,
                                   @NonNull AppCompatTextView movieTitle, @NonNull MaterialCardView music,
                                   @NonNull ConstraintLayout musicBack, @NonNull AppCompatTextView musicSubtitle,
                                   @NonNull AppCompatTextView musicTitle, @NonNull SmartRefreshLayout srl,
                                   @NonNull MaterialCardView video, @NonNull ConstraintLayout videoBack,
                                   @NonNull AppCompatTextView videoSubtitle, @NonNull AppCompatTextView videoTitle,
                                   @NonNull MaterialCardView wall, @NonNull ConstraintLayout wallBack,
                                   @NonNull AppCompatTextView wallSubtitle, @NonNull AppCompatTextView wallTitle,
                                   @NonNull MaterialCardView zyxt, @NonNull LinearLayoutCompat zyxtBack) {
        this.rootView = rootView;
        this.movie = movie;
        this.movieBack = movieBack;
        this.movieSubtitle = movieSubtitle;
        this.movieTitle = movieTitle;
        this.music = music;
        this.musicBack = musicBack;
        this.musicSubtitle = musicSubtitle;
        this.musicTitle = musicTitle;
        this.srl = srl;
        this.video = video;
        this.videoBack = videoBack;
        this.videoSubtitle = videoSubtitle;
        this.videoTitle = videoTitle;
        this.wall = wall;
        this.wallBack = wallBack;
        this.wallSubtitle = wallSubtitle;
        this.wallTitle = wallTitle;
        this.zyxt = zyxt;
        this.zyxtBack = zyxtBack;
    }

    /**
     * Returns the same root view that bind received, not a copy.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not resolved against
     * any container and the caller must add the view itself.
     */
    @NonNull
    public static FragmentHotToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so the parent only supplies
        // layout parameters and the returned view is the layout's own root rather than the parent.
        // The view is added by hand afterwards, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_hot_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotToolBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the failure path after it still knows which
        // lookup failed.
        int id;
        // Each step stores the id before searching, and a null result breaks out of the block
        // straight to the exception below. For example, if movie and movie_back resolve but
        // movie_subtitle does not, id holds R.id.movie_subtitle at the break and the later lookups
        // never run.
        missingId: {
            id = R.id.movie;
            MaterialCardView movie = ViewBindings.findChildViewById(rootView, id);
            if (movie == null) {
                break missingId;
            }

            id = R.id.movie_back;
            ConstraintLayout movieBack = ViewBindings.findChildViewById(rootView, id);
            if (movieBack == null) {
                break missingId;
            }

            id = R.id.movie_subtitle;
            AppCompatTextView movieSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (movieSubtitle == null) {
                break missingId;
            }

            id = R.id.movie_title;
            AppCompatTextView movieTitle = ViewBindings.findChildViewById(rootView, id);
            if (movieTitle == null) {
                break missingId;
            }

            id = R.id.music;
            MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
            if (music == null) {
                break missingId;
            }

            id = R.id.music_back;
            ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
            if (musicBack == null) {
                break missingId;
            }

            id = R.id.music_subtitle;
            AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (musicSubtitle == null) {
                break missingId;
            }

            id = R.id.music_title;
            AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.video;
            MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_back;
            ConstraintLayout videoBack = ViewBindings.findChildViewById(rootView, id);
            if (videoBack == null) {
                break missingId;
            }

            id = R.id.video_subtitle;
            AppCompatTextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSubtitle == null) {
                break missingId;
            }

            id = R.id.video_title;
            AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.wall;
            MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
            if (wall == null) {
                break missingId;
            }

            id = R.id.wall_back;
            ConstraintLayout wallBack = ViewBindings.findChildViewById(rootView, id);
            if (wallBack == null) {
                break missingId;
            }

            id = R.id.wall_subtitle;
            AppCompatTextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (wallSubtitle == null) {
                break missingId;
            }

            id = R.id.wall_title;
            AppCompatTextView wallTitle = ViewBindings.findChildViewById(rootView, id);
            if (wallTitle == null) {
                break missingId;
            }

            id = R.id.zyxt;
            MaterialCardView zyxt = ViewBindings.findChildViewById(rootView, id);
            if (zyxt == null) {
                break missingId;
            }

            id = R.id.zyxt_back;
            LinearLayoutCompat zyxtBack = ViewBindings.findChildViewById(rootView, id);
            if (zyxtBack == null) {
                break missingId;
            }

            // The cast assumes a CoordinatorLayout root; any other root type fails here with a
            // ClassCastException instead of the missing-view error.
            return new FragmentHotToolBinding((CoordinatorLayout) rootView, movie, movieBack, movieSubtitle,
                    movieTitle, music, musicBack, musicSubtitle, musicTitle, srl, video, videoBack, videoSubtitle,
                    videoTitle, wall, wallBack, wallSubtitle, wallTitle, zyxt, zyxtBack);
        }
        // getResourceName turns the failing numeric id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix is produced by stringDecrypt, and the resource name of the missing
        // view is appended after it.
        throw new NullPointerException(stringDecrypt("", 74).concat(missingId));
    }

    /**
     * Reads the input as pairs of characters and turns each pair into one byte, using each
     * character's position in table as a four-bit value. It then undoes a chained XOR and builds a
     * String using the charset named in the last constructor argument. Any exception is printed
     * and an empty string is returned instead.
     */
    public static String stringDecrypt(String encodedString, int keyCode) {
        try {
            // Because size rounds down, an odd trailing character is ignored.
            int i, size = encodedString.length() / 2;

            char[] chars = encodedString.toCharArray();
            byte[] bytes = new byte[size];

            String table = "";
            for (i = 0; i < size; i++) {
                int p = i * 2;
                // The first character of the pair supplies the upper four bits and the second the
                // lower four; for example positions 3 and 10 give (3 << 4) | 10 = 58.
                int m = (table.indexOf(chars[p]) << 4) |
                        table.indexOf(chars[p + 1]);

                bytes[i] = (byte) m;
            }

            // The constant mixed into keyCode here (7) differs from the one used in the other
            // binding classes, so the key each one derives from the same keyCode differs.
            int k = keyCode ^ 7;
            byte c, t;

            // The first byte is XORed only with a fixed constant. Each later byte is XORed with
            // the previously decoded byte and k, so the loop must run in order from index 1. For
            // example, with k = 0x01, a previous decoded byte 0x41 and a stored byte 0x03, the
            // result is 0x03 ^ 0x41 ^ 0x01 = 0x43.
            c = (byte) (0x1a ^ bytes[0]);
            bytes[0] = c;
            for (i = 1; i < size; i++) {
                t = bytes[i];
                c = (byte) (t ^ c ^ k);
                bytes[i] = c;
            }
            // The second argument is a charset name; an unsupported name throws
            // UnsupportedEncodingException, which the catch below handles.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
