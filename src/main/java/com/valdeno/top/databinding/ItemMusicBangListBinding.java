/*
 * Binds the item_music_bang_list layout, a MaterialCardView root holding content, name and text
 * views, an icon card and a more button. bind treats the root itself as cardview, then finds the
 * other children by id in order. It throws with the resource name of the first one missing, and
 * stringDecrypt supplies the start of that message.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicBangListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate child: bind assigns the root here, so it equals getRoot.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView text;

  private ItemMusicBangListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull MaterialButton more,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.more = more;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_bang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBangListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // From here each lookup records its id first so a break reports it. content is checked
      // first, so if content and more are both absent, R.id.content is named.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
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

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four looked-up children were found.
      return new ItemMusicBangListBinding((MaterialCardView) rootView, cardview, content, iconCard,
          more, name, text);
    }
    // Reached only through a break, after at least one id assignment, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 91).concat(missingId));
  }

  /**
   * Uses the shared decoding scheme: pairs of characters become bytes, and each byte after the
   * first is chained through the previous decoded byte.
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
      byte mask = (byte) (key ^ 0xb);
      // Key 91 gives mask 91 ^ 0xb = 0x50; byte 0 is XORed with 0x68 alone.
      byte prev = (byte) (byteData[0] ^ 0x68);
      byteData[0] = prev;
      for (int i = 1; i < len; i++) {
        prev = (byte) (prev ^ byteData[i] ^ mask);
        byteData[i] = prev;
      }
      return new String(byteData, "");
    } catch (Exception e) {e.printStackTrace();}
    // Errors during decoding are printed and an empty string is returned.
    return "";
  }
}
