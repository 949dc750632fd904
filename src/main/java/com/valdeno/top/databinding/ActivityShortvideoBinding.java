/*
 * Binds the short-video screen's layout, a coordinator root holding an app bar with a collapsing
 * toolbar, a refresh container, two text inputs, several buttons, a card and a video player, to
 * typed public fields. `inflate` creates the tree from the `activity_shortvideo` layout and hands
 * it to `bind`. `bind` resolves fifteen child views by id in a fixed order and fails on the first
 * one absent. All fields are final and set once in the private constructor, so an instance either
 * has every view or is never created.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityShortvideoBinding implements ViewBinding {
  /**
   * Held privately and exposed through `getRoot()`, which keeps the concrete `CoordinatorLayout`
   * type for callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialButton go;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Refresh container from the SmartRefreshLayout library, bound like any other child by its `srl`
   * id.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText textInputEditText1;

  /**
   * Holds a `MaterialAutoCompleteTextView` rather than a `TextInputEditText`, so autocomplete
   * methods are callable on it without a cast.
   */
  @NonNull
  public final MaterialAutoCompleteTextView textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Player view from the `xyz.doikki` video player library. The binding only stores the reference
   * and controls no playback.
   */
  @NonNull
  public final VideoView videoview;

  @NonNull
  public final MaterialCardView web;

  private ActivityShortvideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull ConstraintLayout buttonLayout,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull MaterialButton go,
      @NonNull LinearLayoutCompat linear, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText1,
      @NonNull MaterialAutoCompleteTextView textInputEditText2,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview,
      @NonNull MaterialCardView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.ctl = ctl;
    this.go = go;
    this.linear = linear;
    this.srl = srl;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.toolbar = toolbar;
    this.videoview = videoview;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and skips attaching, so the returned root carries no container layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed so the layout can take parameters from it, but attach is forced false and
    // done manually below. When `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.activity_shortvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoBinding bind(@NonNull View rootView) {
    // `id` is updated before every lookup so that, after a break, it names exactly the view that
    // was missing.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both `toolbar`
    // and `web` are absent, only `toolbar` is reported, because `web` is never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.go;
      MaterialButton go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      // The field type here decides the view class expected in the layout, so the XML element for
      // this id must be compatible with `MaterialAutoCompleteTextView`.
      id = R.id.text_input_edit_text2;
      MaterialAutoCompleteTextView textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.web;
      MaterialCardView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast fails with `ClassCastException` if
      // the root is not a `CoordinatorLayout`.
      return new ActivityShortvideoBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          buttonLayout, ctl, go, linear, srl, textInputEditText1, textInputEditText2,
          textInputLayout1, textInputLayout2, toolbar, videoview, web);
    }
    // `getResourceName` turns the failing id into its qualified resource name for the message, and
    // throws `NotFoundException` if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix comes from `stringDecrypt`, so any change to the key or the encoded argument
    // changes the message text.
    throw new NullPointerException(stringDecrypt("",
        8).concat(missingId));
  }

  // Decodes a string stored as character pairs (one nibble each), XOR-chained with the key.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // An odd input length drops the final character, since only whole pairs become bytes.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // With key 8, the mask is 0x08 ^ 0x6f = 0x67. It is applied to every byte after the first.
      byte mask = (byte) (key ^ 0x6f);
      // The first byte is decoded alone with a fixed constant, because the chain needs a previous
      // decoded byte to start from.
      byte current = (byte) (bytes[0] ^ 0x35);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // The running value carries each decoded byte into the next step. For example, current
        // 0x30, raw 0x22 and mask 0x67 give 0x30 ^ 0x22 ^ 0x67 = 0x75.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
