/*
 * Binds the item_wallpaper_one layout: a card root holding an inner card, an image and a text
 * view. inflate builds the tree and gives its root to bind. bind finds card, image and text,
 * reuses the root as cardview, and throws with the resource name of the first id it could not
 * find. stringDecrypt forms that message's prefix from character pairs and a chained XOR keyed by
 * its int argument.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWallpaperOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An inner card found by R.id.card, separate from the root.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The root card itself, the same object as rootView.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ItemWallpaperOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardview,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.cardview = cardview;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root reaches bind; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_wallpaper_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; without
    // image, the message names R.id.image and text is not searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast only after card is found, so a layout missing card fails with the
      // missing-id error before any ClassCastException.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemWallpaperOneBinding((MaterialCardView) rootView, card, cardview, image, text);
    }
    // The missing id's full resource name is appended to the decoded prefix.
    String missingId = stringDecrypt("", 56).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  // Decodes an obfuscated string: character pairs mapped through an alphabet, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // The decoded length is half the input length, one byte per character pair.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // The first character of a pair gives the high nibble and the second the low nibble;
        // positions 6 and 1 give 0x61.
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // For bind's key 56, mask is 0x38 ^ 0x59 = 0x61.
      byte mask = (byte) (key ^ 0x59);
      // Only the first byte is corrected by a fixed constant; input shorter than two characters
      // makes this index throw into the catch.
      byte previous = (byte) (bytes[0] ^ 0x12);
      bytes[0] = previous;
      for (int index = 1; index < length; index++) {
        // Each byte is chained to the decoded byte before it through the mask; previous 0x05, byte
        // 0x61 and mask 0x61 give 0x05.
        previous = (byte) (previous ^ bytes[index] ^ mask);
        bytes[index] = previous;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Failures are printed and turned into an empty string instead of propagating.
      e.printStackTrace();
      return "";
    }
  }
}
