/*
 * Gives typed access to the five child views of the activity_wallpaper_one layout under a
 * CoordinatorLayout root. inflate inflates the layout, adds it to the parent only when asked, and
 * passes the root to bind. bind finds each child by id in a fixed order and either returns a new
 * instance or throws a NullPointerException whose message ends with the full name of the first
 * missing id. stringDecrypt builds the start of that message with the same two-characters-per-byte
 * XOR chain as the other bindings, but with its own pair of constants.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWallpaperOneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWallpaperOneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_wallpaper_one, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing view in the
    // order appbar, ctl, rv, srl, toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root of another type throws
      // ClassCastException.
      return new ActivityWallpaperOneBinding((CoordinatorLayout) rootView, appbar, ctl, rv, srl,
          toolbar);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 20).concat(missingId));
  }

  public static String stringDecrypt(String text, int password) {
    try {
      // Two characters form one byte, so a 10-character text gives 5 bytes.
      int length = text.length() / 2;
      char[] hexChars = text.toCharArray();
      byte[] encryptedBytes = new byte[length];

      int index = 0;
      int index2 = 0;
      while (index < length) {
        int firstIndex = (("").indexOf(hexChars[index2])) << 4;
        char lastChar = hexChars[index2 + 1];
        int combined = firstIndex | ("").indexOf(lastChar);
        encryptedBytes[index] = (byte) combined;

        index++;
        index2 += 2;
      }

      // Only the password mask and the first-byte constant differ from the other bindings' copies;
      // the chain below is the same.
      byte passwordByte = (byte) (password ^ 0x78);
      byte keyByte = (byte) (encryptedBytes[0] ^ 0x51);
      encryptedBytes[0] = keyByte;
      for (int i = 1; i < length; i++) {
        // Output byte i depends on output byte i-1, so the loop must run from index 1 upward.
        byte encryptedByte = (byte) (keyByte ^ encryptedBytes[i]);
        keyByte = (byte) (encryptedByte ^ passwordByte);
        encryptedBytes[i] = keyByte;
      }
      return new String(encryptedBytes, "");
    } catch (Exception e) {
      // Failures are printed and then swallowed, returning an empty String so the missing-id
      // exception is still thrown.
      e.printStackTrace();
      return "";
    }
  }
}
