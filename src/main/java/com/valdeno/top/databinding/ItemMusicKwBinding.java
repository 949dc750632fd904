/*
 * Binds the views of the item_music_kw layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up content, icon_card, image, more and name in that order,
 * and either returns an instance holding all of them or throws, naming the first id it did not
 * find. The root card is stored twice, as rootView and as cardview. stringDecrypt builds the
 * prefix of the error message from pairs of characters and a chained XOR keyed by its int
 * argument.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicKwBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself, cast in bind, rather than a child found by id.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  private ItemMusicKwBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull MaterialButton more,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicKwBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and no parent turns its
    // layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and it returns the
    // item's own root rather than the parent, which bind needs. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_music_kw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicKwBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id naming the
    // first view not found; for example, a layout lacking name passes four checks and breaks with
    // id set to R.id.name.
    missingId: {
      // The root is the card, so it needs no lookup; a root of another type throws
      // ClassCastException here.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMusicKwBinding((MaterialCardView) rootView, cardview, content, iconCard, image,
          more, name);
    }
    // getResourceName turns the missing numeric id into its full resource name, which is appended
    // to the decoded prefix.
    String missingId = stringDecrypt("", 105).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  // Decodes an obfuscated string: character pairs mapped through an alphabet, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // Two input characters make one byte, so a trailing odd character is ignored.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // The first character of each pair supplies the high four bits and the second the low
        // four; alphabet positions 3 and 7 give the byte 0x37.
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // With the key 105 passed by bind, mask is 0x69 ^ 0x73 = 0x1A.
      byte mask = (byte) (key ^ 0x73);
      // Only the first byte is corrected with a fixed constant. Input shorter than two characters
      // has no first byte, so this index throws and the catch returns an empty string.
      byte previous = (byte) (bytes[0] ^ 0x54);
      bytes[0] = previous;
      for (int index = 1; index < length; index++) {
        // Each byte is XORed with the already decoded byte before it and with the mask, so the
        // loop must run front to back; previous 0x10, byte 0x05 and mask 0x1A give 0x0F.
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
