/*
 * Binds the photo-viewing layout to typed fields. `inflate` builds the view tree and passes it to
 * `bind`, which looks up the app bar, the `PhotoView` and the toolbar by id. An instance is
 * returned only when all three are found. The first missing view ends the lookups and raises a
 * `NullPointerException` whose message is a prefix from `stringDecrypt` followed by that view's
 * resource name.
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

import com.valdeno.top.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPhotoViewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull PhotoView image, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add `getRoot()` to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while keeping attach false lets the parent supply layout parameters, and
    // the attaching happens by hand below. So `parent` must be non-null whenever `attachToParent`
    // is true.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends the first failed lookup straight past the return with `id` still
    // holding that view's id. For example, if the image is missing, the toolbar is never searched
    // and the message names the image id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the given root is not a `CoordinatorLayout`.
      return new ActivityPhotoViewBinding((CoordinatorLayout) rootView, appbar, image, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        33).concat(missingId));
  }

  // Decodes a string stored as character pairs (one nibble each), XOR-chained with the key.
  public static String stringDecrypt(String encoded, int key) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // With key 33 (0x21), the mask is 0x21 ^ 0x71 = 0x50.
      byte mask = (byte) (key ^ 0x71);
      // The first byte has no predecessor, so a fixed constant takes the place of the chain.
      byte current = (byte) (bytes[0] ^ 0x34);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // Each output byte folds in the previous decoded byte, so decoding runs strictly left to
        // right. For example, previous 0x41, raw 0x10 and mask 0x50 give 0x01.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
