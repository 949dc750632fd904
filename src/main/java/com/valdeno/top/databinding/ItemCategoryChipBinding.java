/*
 * Wraps the item_category_chip layout, whose root view is itself the Chip, so bind does no child
 * lookups and only casts the root. Both inflate overloads lead into bind, and stringDecrypt
 * supplies the message for a null root.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdeno.top.R;
import com.google.android.material.chip.Chip;

public final class ItemCategoryChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Refers to the same Chip object as rootView.
   */
  @NonNull
  public final Chip chip;

  private ItemCategoryChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only giving layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChipBinding bind(@NonNull View rootView) {
    // A null root throws here before the cast, while a root that is not a Chip throws
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 32));
    }

    Chip chip = (Chip) rootView;

    return new ItemCategoryChipBinding((Chip) rootView, chip);
  }

  public static String stringDecrypt(String s, int key) {
    try {
      // เปลี่ยน String เป็น Byte Array
      int len = s.length() / 2;
      final char[] data = s.toCharArray();
      final byte[] byteData = new byte[len];

      for (int i = 0; i < len; i++) {
        int pos = i * 2;
        byteData[i] = (byte) ("".indexOf(data[pos]) << 4 | "".indexOf(data[pos + 1]));
      }

      // ถอดรหัส และนำไปสร้างเป็น String
      byte mask = (byte) (key ^ 0x1c);
      // Uses the same pair-to-byte scheme as the other bindings with its own constants: key 32
      // gives mask 32 ^ 0x1c = 0x3C, and byte 0 is XORed with 0x5a.
      byte prev = (byte) (byteData[0] ^ 0x5a);
      byteData[0] = prev;
      for (int i = 1; i < len; i++) {
        prev = (byte) (prev ^ byteData[i] ^ mask);
        byteData[i] = prev;
      }
      return new String(byteData, "");
    } catch (Exception e) {e.printStackTrace();}
    // Exceptions during decoding are printed and an empty string is returned.
    return "";
  }
}
