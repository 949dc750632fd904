/*
 * Gives typed access to the eight child views of the activity_start_end layout. A caller either
 * uses inflate, or calls bind directly on a view that already holds this layout; inflate inflates
 * the layout, optionally adds it to a parent and then calls bind. bind looks up each expected
 * child by id in a fixed order and returns a new instance holding them, or throws a
 * NullPointerException naming the first id it could not find. That exception's message starts with
 * the result of stringDecrypt, which turns pairs of characters into bytes and unchains them with
 * XOR.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Only bind builds instances, so every public field refers to a view that was found under the
 * root, and the final fields are never reassigned.
 */
public final class ActivityStartEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final MaterialCardView skip;

  @NonNull
  public final AppCompatTextView skipText;

  private ActivityStartEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull CircularProgressIndicator progressCircular,
      @NonNull MaterialCardView skip, @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.progressCircular = progressCircular;
    this.skip = skip;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout's own root
    // rather than the parent; a given parent is still used to build the root's layout params, and
    // the next lines attach by hand.
    View root = inflater.inflate(R.layout.activity_start_end, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view; because
    // checks run in this order, when both content and skip are absent the message names content.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialCardView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_text;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The cast happens only after all eight children were found; a root view that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityStartEndBinding((ConstraintLayout) rootView, bottomLayout, content,
          iconCard, image, name, progressCircular, skip, skipText);
    }

    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 88).concat(missingId));
  }

  /**
   * Reads text two characters per byte and then builds a String from those bytes; the password
   * argument changes every byte after the first.
   */
  public static String stringDecrypt(String text, int password) {
    try {
      // Integer division drops a trailing odd character, so a 7-character text yields 3 bytes.
      int length = text.length() / 2;
      char[] hexChars = text.toCharArray();
      byte[] encryptedBytes = new byte[length];

      int index = 0;
      int index2 = 0;
      while (index < length) {
        // Each character's position in the lookup string supplies four bits: the first of the pair
        // gives the high nibble and the second gives the low nibble.
        int firstIndex = (("").indexOf(hexChars[index2])) << 4;
        char lastChar = hexChars[index2 + 1];
        int combined = firstIndex | ("").indexOf(lastChar);
        encryptedBytes[index] = (byte) combined;

        index++;
        index2 += 2;
      }

      byte passwordByte = (byte) (password ^ 0x5E);
      // The first byte is XORed only with a fixed constant and becomes the starting key for the
      // chain below.
      byte keyByte = (byte) (encryptedBytes[0] ^ 0x39);
      encryptedBytes[0] = keyByte;
      for (int i = 1; i < length; i++) {
        // Each later byte is XORed with the previous output byte and then with the password byte,
        // so bytes must be processed in order; previous output 0x10, input 0x05 and password byte
        // 0x01 give 0x10 ^ 0x05 = 0x15, then 0x15 ^ 0x01 = 0x14.
        byte encryptedByte = (byte) (keyByte ^ encryptedBytes[i]);
        keyByte = (byte) (encryptedByte ^ passwordByte);
        encryptedBytes[i] = keyByte;
      }
      return new String(encryptedBytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
