/*
 * Binds the item_music_header layout, a ConstraintLayout root containing a card, a RecyclerView
 * and an inner title ConstraintLayout. bind finds the three children by id in that order and
 * throws with the resource name of the first one missing. Unlike the card-rooted bindings beside
 * it, this root must be a ConstraintLayout.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView newGo;

  @NonNull
  public final RecyclerView rv;

  /**
   * Looked up with R.id.title_layout, so the field name and the id name differ.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemMusicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView newGo, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent giving layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run newGo, then rv, then titleLayout; id holds the one being tried, so a break names
    // the first that is absent.
    missingId: {
      id = R.id.newGo;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMusicHeaderBinding((ConstraintLayout) rootView, newGo, rv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 6).concat(missingId));
  }

  /**
   * Decodes s two characters per byte through a lookup string, then undoes a chained XOR with a
   * mask derived from key.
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
      byte mask = (byte) (key ^ 0x43);
      // Key 6 gives mask 6 ^ 0x43 = 0x45, unlike ItemCategoryBinding's 0x6F for the same key, and
      // byte 0 is XORed with 0x4f.
      byte prev = (byte) (byteData[0] ^ 0x4f);
      byteData[0] = prev;
      for (int i = 1; i < len; i++) {
        prev = (byte) (prev ^ byteData[i] ^ mask);
        byteData[i] = prev;
      }
      return new String(byteData, "");
    } catch (Exception e) {e.printStackTrace();}
    // Any exception is printed and the method returns an empty string.
    return "";
  }
}
