/*
 * Binds the item_down layout, a MaterialCardView root holding a button, texts for name, file size
 * and speed, an icon card with an image, and a linear progress indicator. bind looks up each child
 * by id in a fixed order and stops at the first one absent, throwing with that id's resource name.
 * The cardview field is not looked up: it is the root itself, so cardview and getRoot return the
 * same object.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView speed;

  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView fileSize,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
      @NonNull AppCompatTextView name, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, with the parent only shaping layout params. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is set before each lookup so a break leaves the failing view's id. For example, if
    // fileSize is missing, button was found, the cast ran, and id is R.id.fileSize.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No id is assigned for this step, so a failing cast shows up as ClassCastException rather
      // than as the missing-view error.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.fileSize;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The root is cast twice, once earlier for cardview and once here for rootView; both casts
      // give the same reference.
      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
          imageview1, name, progressBar, speed);
    }
    // Only reached through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 112).concat(missingId));
  }

  /**
   * Pair-decodes s into s.length() / 2 bytes through a lookup string, then undoes a chained XOR
   * and builds a String.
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
      byte mask = (byte) (key ^ 0x3c);
      // Key 112 gives mask 112 ^ 0x3c = 0x4C; byte 0 is XORed with 0x4f alone.
      byte prev = (byte) (byteData[0] ^ 0x4f);
      byteData[0] = prev;
      // Each step XORs the current input with the previous decoded byte and the mask, so bytes
      // must be decoded left to right.
      for (int i = 1; i < len; i++) {
        prev = (byte) (prev ^ byteData[i] ^ mask);
        byteData[i] = prev;
      }
      return new String(byteData, "");
    } catch (Exception e) {e.printStackTrace();}
    // A caught exception is printed and an empty string is returned instead of propagating.
    return "";
  }
}
