/*
 * Wraps the inflated fragment_home_one layout, whose root is a CoordinatorLayout, and exposes its
 * named child views as final fields so callers avoid repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves every child by resource id and
 * builds the instance through the private constructor. bind can also be called directly on a root
 * inflated elsewhere. If any child is missing from the hierarchy, bind stops with a
 * NullPointerException naming that child's resource, so a returned binding always holds every
 * view.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeOneBinding implements ViewBinding {
    /**
     * This is the root of the inflated hierarchy, returned by getRoot. bind casts the view it
     * receives to this type, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from the matching lookup in
     * bind, and is never null in a constructed binding.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final MaterialCardView bannerCard;

    @NonNull
    public final AppCompatImageView colorLayout;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final MaterialCardView newCard;

    @NonNull
    public final AppCompatImageView newImage;

    @NonNull
    public final RecyclerView newRv;

    @NonNull
    public final MaterialCardView noticeCard;

    @NonNull
    public final AppCompatTextView noticeContent;

    @NonNull
    public final AppCompatTextView noticeTitle;

    @NonNull
    public final MaterialCardView oneCard;

    @NonNull
    public final MaterialButton rj;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialCardView trapezium;

    @NonNull
    public final MaterialCardView yjfk;

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached. This is the same as calling the three-argument overload with null and false.
     */
    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * params. Attaching happens afterwards through addView when attachToParent is true, and that
     * case needs a non-null parent. bind runs after addView, so a missing child throws after the
     * root may already have been added to parent.
     */
    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order with ViewBindings.findChildViewById, which searches the
     * views below rootView rather than rootView itself. id is overwritten before every lookup, so
     * when a lookup returns null, id still holds that view's resource id. For example, if appbar
     * is found but banner is not, the exception names R.id.banner and no later lookup runs.
     */
    @NonNull
    public static FragmentHomeOneBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception
        // below. Only a run in which every lookup succeeds reaches the constructor.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_card;
            MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
            if (bannerCard == null) {
                break missingId;
            }

            id = R.id.color_layout;
            AppCompatImageView colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.new_card;
            MaterialCardView newCard = ViewBindings.findChildViewById(rootView, id);
            if (newCard == null) {
                break missingId;
            }

            id = R.id.new_image;
            AppCompatImageView newImage = ViewBindings.findChildViewById(rootView, id);
            if (newImage == null) {
                break missingId;
            }

            id = R.id.new_rv;
            RecyclerView newRv = ViewBindings.findChildViewById(rootView, id);
            if (newRv == null) {
                break missingId;
            }

            id = R.id.notice_card;
            MaterialCardView noticeCard = ViewBindings.findChildViewById(rootView, id);
            if (noticeCard == null) {
                break missingId;
            }

            id = R.id.notice_content;
            AppCompatTextView noticeContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_title;
            AppCompatTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            id = R.id.one_card;
            MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
            if (oneCard == null) {
                break missingId;
            }

            id = R.id.rj;
            MaterialButton rj = ViewBindings.findChildViewById(rootView, id);
            if (rj == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trapezium;
            MaterialCardView trapezium = ViewBindings.findChildViewById(rootView, id);
            if (trapezium == null) {
                break missingId;
            }

            id = R.id.yjfk;
            MaterialCardView yjfk = ViewBindings.findChildViewById(rootView, id);
            if (yjfk == null) {
                break missingId;
            }

            // The cast comes only after every lookup has succeeded, so the root's type is checked
            // last.
            return new FragmentHomeOneBinding((CoordinatorLayout) rootView, appbar, banner,
                    bannerCard, colorLayout, ctl, newCard, newImage, newRv, noticeCard,
                    noticeContent, noticeTitle, oneCard, rj, srl, subtitle, time, title,
                    titleLayout, toolbar, trapezium, yjfk);
        }
        // Turns the recorded id into its full resource name for the message. At this point id
        // belongs to the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the string returned by stringDecrypt followed by the resource name.
        // Throwing here means no partially filled binding is ever returned.
        throw new NullPointerException(stringDecrypt("", 102).concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentHomeOneBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull BannerViewPager banner,
            @NonNull MaterialCardView bannerCard, @NonNull AppCompatImageView colorLayout,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull MaterialCardView newCard,
            @NonNull AppCompatImageView newImage, @NonNull RecyclerView newRv,
            @NonNull MaterialCardView noticeCard, @NonNull AppCompatTextView noticeContent,
            @NonNull AppCompatTextView noticeTitle, @NonNull MaterialCardView oneCard,
            @NonNull MaterialButton rj, @NonNull SmartRefreshLayout srl,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout titleLayout,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView trapezium,
            @NonNull MaterialCardView yjfk) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.banner = banner;
        this.bannerCard = bannerCard;
        this.colorLayout = colorLayout;
        this.ctl = ctl;
        this.newCard = newCard;
        this.newImage = newImage;
        this.newRv = newRv;
        this.noticeCard = noticeCard;
        this.noticeContent = noticeContent;
        this.noticeTitle = noticeTitle;
        this.oneCard = oneCard;
        this.rj = rj;
        this.srl = srl;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.trapezium = trapezium;
        this.yjfk = yjfk;
    }

    /**
     * Implements ViewBinding by returning the root stored in the constructor.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    // Decodes a two-character-per-byte string, then undoes a chained XOR keyed by start.
    public static String stringDecrypt(String s, int start) {
        try {
            // Two input characters make one byte, so an odd trailing character is ignored. For
            // example, a 10-character s gives length 5.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // The first character of each pair supplies the high four bits and the second the
                // low four. Each is taken as that character's index in the lookup string passed to
                // indexOf.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Only the low eight bits of start ^ 0x3d are kept. For start 102 (0x66), key is 0x66
            // ^ 0x3d = 0x5b.
            byte key = (byte) (start ^ 0x3d);
            // The first byte is unmasked with a fixed constant alone, and the result seeds the
            // chain in the loop below. When s has fewer than two characters, bytes is empty and
            // this access throws; the catch turns that into an empty result.
            byte current = (byte) (bytes[0] ^ 0x4c);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                // Each output byte is the previous output XORed with the current input byte and
                // key, so bytes must be processed in order from index 1. Changing one input byte
                // changes that output and every later one.
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            // The charset is given by name, and an unknown name throws
            // UnsupportedEncodingException, which the catch handles.
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure prints its stack trace and yields an empty string instead of propagating
            // to the caller.
            e.printStackTrace();
            return "";
        }
    }
}
