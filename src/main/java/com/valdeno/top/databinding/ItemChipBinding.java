/*
 * Binds the item_chip layout, a MaterialCardView root with a child card and a text view that bind
 * finds by id. If either is missing, bind throws a NullPointerException whose message ends with
 * that view's resource name. stringDecrypt builds the start of that message.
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

public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found as a child by id, so it is a different view from the root even though both are
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView text;

  private ItemChipBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the root can be added by hand below. A null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // card is checked before text, so if both are absent only R.id.card is reported, because the
    // first failed lookup breaks out.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemChipBinding((MaterialCardView) rootView, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 65).concat(missingId));
  }

  /**
   * Decodes s with the shared scheme, two characters per byte through a lookup string, then a
   * chained XOR. Each byte after the first depends on the previous decoded byte.
   */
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
      byte mask = (byte) (key ^ 0xa);
      // Key 65 gives mask 65 ^ 0xa = 0x4B; byte 0 is XORed with 0x69 alone.
      byte prev = (byte) (byteData[0] ^ 0x69);
      byteData[0] = prev;
      // Order matters: prev must hold the decoded previous byte before the next XOR, so the loop
      // cannot skip or reorder bytes.
      for (int i = 1; i < len; i++) {
        prev = (byte) (prev ^ byteData[i] ^ mask);
        byteData[i] = prev;
      }
      return new String(byteData, "");
    } catch (Exception e) {e.printStackTrace();}
    // A caught exception is printed and the method falls through to an empty result.
    return "";
  }
}
