/*
 * Binds the item_market item_new layout, a card root holding one title text view. inflate produces
 * the root, bind finds the title or throws with its resource name, and stringDecrypt decodes the
 * prefix of that message from character pairs and a chained XOR.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemNewBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; addView then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return while id still names the view that was
    // not found.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after title is found, so a root that is not a MaterialCardView
      // throws ClassCastException here instead of the missing-id error.
      return new ItemNewBinding((MaterialCardView) rootView, title);
    }
    // The missing view's resource name follows the decoded prefix in the exception message.
    String missingId = stringDecrypt("", 108).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  // Decodes an obfuscated string: character pairs mapped through an alphabet, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // One byte comes from each pair of characters, so any odd last character is dropped.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // The key is used directly as the mask, so bind's 108 gives a mask of 108 (0x6C).
      byte mask = (byte) key;
      // Input of fewer than two characters gives no first byte, and this index then throws into
      // the catch.
      byte previous = (byte) (bytes[0] ^ 0x2b);
      bytes[0] = previous;
      for (int index = 1; index < length; index++) {
        // The running XOR chains each byte to the decoded one before it; previous 0x01, byte 0x6C
        // and mask 0x6C give 0x01.
        previous = (byte) (previous ^ bytes[index] ^ mask);
        bytes[index] = previous;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
