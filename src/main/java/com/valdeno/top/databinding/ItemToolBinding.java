/*
 * Binds the item_tool layout: a card root holding an inner card and three text views named
 * subtitle, text and title. inflate makes the tree and passes its root to bind. bind looks up
 * card, subtitle, text and title in that order and throws with the resource name of the first one
 * missing. stringDecrypt supplies the message prefix by turning character pairs into bytes and
 * undoing a chained XOR whose mask is derived from the key.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by R.id.card among the root's descendants, unlike the private root card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private ItemToolBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the item root for bind, while the parent can still shape layout
    // params; the manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so breaking out leaves the id of the first missing view; a
    // layout without subtitle fails on R.id.subtitle before text and title are searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new ItemToolBinding((MaterialCardView) rootView, card, subtitle, text, title);
    }
    // The message is the decoded prefix followed by the missing id's full resource name.
    String missingId = stringDecrypt("", 20).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  // Decodes an obfuscated string: character pairs mapped through an alphabet, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // Input is read two characters per byte, and any odd trailing character is ignored.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // Shifting by 4 places the first character's alphabet position in the high four bits, and
        // the second character fills the low four.
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // For bind's key 20, mask is 0x14 ^ 0x05 = 0x11.
      byte mask = (byte) (key ^ 5);
      // A fixed constant corrects only the first byte; with fewer than two input characters this
      // index throws and the catch takes over.
      byte previous = (byte) (bytes[0] ^ 0x1e);
      bytes[0] = previous;
      for (int index = 1; index < length; index++) {
        // Decoding is chained, with each byte XORed with the previous result and the mask;
        // previous 0x22, byte 0x11 and mask 0x11 give 0x22.
        previous = (byte) (previous ^ bytes[index] ^ mask);
        bytes[index] = previous;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Errors are logged and an empty string is returned, so no exception reaches the caller.
      e.printStackTrace();
      return "";
    }
  }
}
