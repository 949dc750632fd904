/*
 * Inflates or wraps the fragment_image layout, which holds an image view inside a card, and
 * exposes both views through final fields. The inflate overloads delegate to bind, which finds
 * image and then image_card under the root. It constructs the binding only when both are present,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through inflate or bind, and every field is fixed at construction.
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  /**
   * Private so that only bind creates instances, after both lookups have succeeded.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialCardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached manually afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found; if image is missing, image_card is never searched.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentImageBinding((ConstraintLayout) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing view is appended to the prefix returned by stringDecrypt.
    throw new NullPointerException(stringDecrypt("",109).concat(missingId));
  }
  /**
   * Same pair-to-byte conversion and chained XOR as the other binding classes, with this class's
   * own constants; errors are printed and an empty string is returned.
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

            // This class mixes 8 into keyCode and uses 0x1b for the first byte.
            int k = keyCode ^ 8;
            byte c, t;

            c = (byte) (0x1b ^ bytes[0]);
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
