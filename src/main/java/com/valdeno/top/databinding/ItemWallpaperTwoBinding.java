/*
 * View binding for item_wallpaper_two, whose root MaterialCardView holds an image view. Both
 * inflate overloads end in bind, which looks up the image child and throws with the missing
 * resource name if it is absent.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWallpaperTwoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  private ItemWallpaperTwoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_wallpaper_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperTwoBinding bind(@NonNull View rootView) {
    MaterialCardView cardview1 = (MaterialCardView) rootView;

    // findChildViewById searches the root's descendants for the id; null means the inflated layout
    // has no view with that id.
    AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      // The message is the decoded prefix followed by the full resource name from getResourceName,
      // in package:id/image form.
      throw new NullPointerException(stringDecrypt("", 115).concat(missingId));
    }

    return new ItemWallpaperTwoBinding((MaterialCardView) rootView, cardview1, image);
  }

    /**
     * Decodes pairs of chars into bytes through the lookup string, XORs the first byte with 46,
     * and XORs each later byte with the previous output byte and keyByte. keyByte is key ^ 105, so
     * the key 115 used in bind gives 26. Any failure prints the stack trace and returns the
     * fallback.
     */
    public static String stringDecrypt(String xmlString, int key) {
        try {
            int len = xmlString.length() / 2;
            char[] chars = xmlString.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            byte keyByte = (byte) (key ^ 105);
            byte prev = (byte) (data[0] ^ 46);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                byte nextPrev = (byte) (prev ^ data[i] ^ keyByte);
                prev = nextPrev;
                data[i] = nextPrev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
