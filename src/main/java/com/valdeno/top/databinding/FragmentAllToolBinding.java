/*
 * Wraps the views of the fragment_all_tool layout so callers get typed references instead of
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up each required child by id in a fixed order. The first
 * child not found stops the lookup and raises a NullPointerException whose message ends with that
 * id's resource name. The views form two parallel sets, prefixed one and two, plus a single
 * SmartRefreshLayout. stringDecrypt builds the message prefix from a string of character pairs,
 * using a chained XOR keyed by its integer argument.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state beyond final view references set once in the constructor, so an instance stays
 * tied to the view tree it was built from.
 */
public final class FragmentAllToolBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CoordinatorLayout because bind casts the passed root to that
   * type before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First of the one-prefixed views. Each field in this set has a two-prefixed counterpart of the
   * same type below, and all are non-null because bind refuses to construct the binding when any
   * lookup fails.
   */
  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final MaterialCardView oneCardview;

  @NonNull
  public final MaterialCardView oneGo;

  @NonNull
  public final ChipGroup oneGroup;

  @NonNull
  public final MaterialCardView oneGroupCard;

  @NonNull
  public final AppCompatImageView oneIcon;

  @NonNull
  public final MaterialCardView oneImage;

  @NonNull
  public final AppCompatImageView oneImg;

  @NonNull
  public final AppCompatTextView oneSubTitle;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final AppCompatTextView oneTitle;

  @NonNull
  public final ConstraintLayout oneTitleLayout;

  /**
   * The only view outside the one and two sets.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Starts the two-prefixed set, declared in the same order and with the same types as the
   * one-prefixed set.
   */
  @NonNull
  public final MaterialCardView twoCard;

  @NonNull
  public final MaterialCardView twoCardview;

  @NonNull
  public final MaterialCardView twoGo;

  @NonNull
  public final ChipGroup twoGroup;

  @NonNull
  public final MaterialCardView twoGroupCard;

  @NonNull
  public final AppCompatImageView twoIcon;

  @NonNull
  public final MaterialCardView twoImage;

  @NonNull
  public final AppCompatImageView twoImg;

  @NonNull
  public final AppCompatTextView twoSubTitle;

  @NonNull
  public final AppCompatTextView twoText;

  @NonNull
  public final AppCompatTextView twoTitle;

  @NonNull
  public final ConstraintLayout twoTitleLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentAllToolBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView oneCard,
      @NonNull MaterialCardView oneCardview, @NonNull MaterialCardView oneGo,
      @NonNull ChipGroup oneGroup, @NonNull MaterialCardView oneGroupCard,
      @NonNull AppCompatImageView oneIcon, @NonNull MaterialCardView oneImage,
      @NonNull AppCompatImageView oneImg, @NonNull AppCompatTextView oneSubTitle,
      @NonNull AppCompatTextView oneText, @NonNull AppCompatTextView oneTitle,
      @NonNull ConstraintLayout oneTitleLayout, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialCardView twoCard, @NonNull MaterialCardView twoCardview,
      @NonNull MaterialCardView twoGo, @NonNull ChipGroup twoGroup,
      @NonNull MaterialCardView twoGroupCard, @NonNull AppCompatImageView twoIcon,
      @NonNull MaterialCardView twoImage, @NonNull AppCompatImageView twoImg,
      @NonNull AppCompatTextView twoSubTitle, @NonNull AppCompatTextView twoText,
      @NonNull AppCompatTextView twoTitle, @NonNull ConstraintLayout twoTitleLayout) {
    this.rootView = rootView;
    this.oneCard = oneCard;
    this.oneCardview = oneCardview;
    this.oneGo = oneGo;
    this.oneGroup = oneGroup;
    this.oneGroupCard = oneGroupCard;
    this.oneIcon = oneIcon;
    this.oneImage = oneImage;
    this.oneImg = oneImg;
    this.oneSubTitle = oneSubTitle;
    this.oneText = oneText;
    this.oneTitle = oneTitle;
    this.oneTitleLayout = oneTitleLayout;
    this.srl = srl;
    this.twoCard = twoCard;
    this.twoCardview = twoCardview;
    this.twoGo = twoGo;
    this.twoGroup = twoGroup;
    this.twoGroupCard = twoGroupCard;
    this.twoIcon = twoIcon;
    this.twoImage = twoImage;
    this.twoImg = twoImg;
    this.twoSubTitle = twoSubTitle;
    this.twoText = twoText;
    this.twoTitle = twoTitle;
    this.twoTitleLayout = twoTitleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAllToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentAllToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the layout's own top
    // view. Inflating with true would return the parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_all_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top CoordinatorLayout of fragment_all_tool; a root of another type
   * passes the lookups and then fails the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentAllToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this labeled
    // block it still holds the id of the missing view. Lookups run in field order, so only the
    // first gap is reported: if one_go and two_go were both absent, the message would name one_go.
    missingId: {
      id = R.id.one_card;
      // findChildViewById searches the views below rootView, and the result is cast to the local's
      // declared type, so a view of another class under this id throws ClassCastException here.
      MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) {
        break missingId;
      }

      id = R.id.one_cardview;
      MaterialCardView oneCardview = ViewBindings.findChildViewById(rootView, id);
      if (oneCardview == null) {
        break missingId;
      }

      id = R.id.one_go;
      MaterialCardView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) {
        break missingId;
      }

      id = R.id.one_group;
      ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneGroup == null) {
        break missingId;
      }

      id = R.id.one_group_card;
      MaterialCardView oneGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (oneGroupCard == null) {
        break missingId;
      }

      id = R.id.one_icon;
      AppCompatImageView oneIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneIcon == null) {
        break missingId;
      }

      id = R.id.one_image;
      MaterialCardView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_img;
      AppCompatImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.one_sub_title;
      AppCompatTextView oneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneSubTitle == null) {
        break missingId;
      }

      id = R.id.one_text;
      AppCompatTextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.one_title;
      AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = R.id.one_title_layout;
      ConstraintLayout oneTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleLayout == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.two_card;
      MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      id = R.id.two_cardview;
      MaterialCardView twoCardview = ViewBindings.findChildViewById(rootView, id);
      if (twoCardview == null) {
        break missingId;
      }

      id = R.id.two_go;
      MaterialCardView twoGo = ViewBindings.findChildViewById(rootView, id);
      if (twoGo == null) {
        break missingId;
      }

      id = R.id.two_group;
      ChipGroup twoGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoGroup == null) {
        break missingId;
      }

      id = R.id.two_group_card;
      MaterialCardView twoGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (twoGroupCard == null) {
        break missingId;
      }

      id = R.id.two_icon;
      AppCompatImageView twoIcon = ViewBindings.findChildViewById(rootView, id);
      if (twoIcon == null) {
        break missingId;
      }

      id = R.id.two_image;
      MaterialCardView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.two_img;
      AppCompatImageView twoImg = ViewBindings.findChildViewById(rootView, id);
      if (twoImg == null) {
        break missingId;
      }

      id = R.id.two_sub_title;
      AppCompatTextView twoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoSubTitle == null) {
        break missingId;
      }

      id = R.id.two_text;
      AppCompatTextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.two_title;
      AppCompatTextView twoTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle == null) {
        break missingId;
      }

      id = R.id.two_title_layout;
      ConstraintLayout twoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoTitleLayout == null) {
        break missingId;
      }

      // Reached only after all 25 child lookups returned non-null views.
      return new FragmentAllToolBinding((CoordinatorLayout) rootView, oneCard, oneCardview, oneGo,
          oneGroup, oneGroupCard, oneIcon, oneImage, oneImg, oneSubTitle, oneText, oneTitle,
          oneTitleLayout, srl, twoCard, twoCardview, twoGo, twoGroup, twoGroupCard, twoIcon,
          twoImage, twoImg, twoSubTitle, twoText, twoTitle, twoTitleLayout);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the stringDecrypt result with the resource name appended.
    throw new NullPointerException(stringDecrypt("",78).concat(missingId));
  }

  /**
   * Rebuilds text from str, read two characters per byte, with a key taken from timeStamp. Any
   * exception inside is printed and turned into an empty-string return.
   */
  public static String stringDecrypt(String str, int timeStamp) {
    try {
      int i,j;
      // The key is timeStamp XOR 0x4b, truncated to a byte; with 78 from bind, 0x4e ^ 0x4b gives
      // 0x05.
      byte key = (byte) (timeStamp ^ 0x4b);
      // One byte per two input characters; an odd trailing character is ignored because length / 2
      // rounds down, e.g. 7 characters give 3 bytes.
      byte[] byteText = new byte[str.length() / 2];
      char[] byteStr = str.toCharArray();
      for (i = 0; i < (str.length() / 2); i++) {
        // The even-index character supplies the high four bits and the odd-index character the low
        // four, each as its position in the lookup alphabet.
        byteText[i] = (byte) (("".indexOf(byteStr[2 * i]) << 4) | "".indexOf(byteStr[2 * i + 1]));
      }
      // Only the first byte is masked alone, with 0x29; every later byte depends on the previous
      // output byte, so bytes must be processed strictly in order.
      byte num = (byte) (byteText[0] ^ 0x29);
      byteText[0] = num;
      for (j = 1; j < (str.length() / 2); j++) {
        // Chained step output[j] = output[j-1] ^ input[j] ^ key. With inputs b0, b1, b2 the
        // outputs are o0 = b0 ^ 0x29, o1 = o0 ^ b1 ^ key and o2 = o1 ^ b2 ^ key.
        num = (byte) (num ^ byteText[j] ^ key);
        byteText[j] = num;
      }
      // Decodes the bytes with the charset named by the second argument; a name the platform does
      // not support throws, which lands in the catch.
      String sourceStr = new String(byteText, "");
      return sourceStr;
    } catch (Exception e) {
      // On failure the stack trace is printed and execution falls through to the empty-string
      // return instead of propagating.
      e.printStackTrace();
    }
    return "";
  }
}
