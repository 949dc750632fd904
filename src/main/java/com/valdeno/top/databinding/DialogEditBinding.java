/*
 * Gives typed access to the dialog_edit layout's views, one text input field and its layout among
 * them, through final fields. Inflating builds the view tree and hands it to bind, which looks up
 * ten ids in a fixed order and constructs the binding only when all are present. The first missing
 * id raises a NullPointerException naming its resource, after a prefix that stringDecrypt produces
 * from an encoded string and key.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can call the private constructor, and it does so only after every lookup succeeded, so
 * no field of a returned binding is null.
 */
public final class DialogEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; since bind casts to ConstraintLayout, changing
   * the layout's root element type breaks binding at runtime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialCardView headCard;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final AppCompatTextView title;

  private DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull ConstraintLayout buttonLayout,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialCardView headCard,
      @NonNull ConstraintLayout headLayout, @NonNull AppCompatTextView subTitle,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputLayout textInputLayout1,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.headCard = headCard;
    this.headLayout = headLayout;
    this.subTitle = subTitle;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // parent without attaching it; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in id.
    int id;
    // The block either returns a binding or is left by a break, so the code after it always
    // throws.
    missingId: {
      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headCard;
      MaterialCardView headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) rootView, button1, button2, buttonLayout,
          contentLayout, headCard, headLayout, subTitle, textInputEditText1, textInputLayout1,
          title);
    }
    // Converts the numeric id to its package:type/entry name; ids unknown to these resources throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                0).concat(missingId));
}
    // Turns character pairs into bytes, then undoes a chained XOR derived from key.
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            // Two input characters make one byte; an odd trailing character is ignored, and with
            // fewer than two characters res is empty and res[0] below throws into the catch.
            int len = encryptedString.length() / 2;
            char[] c = encryptedString.toCharArray();
            byte[] res = new byte[len];
            for(int i=0; i<len; i++){
                int count = i * 2;
                // The pair's first character supplies the upper four bits through its position in
                // the lookup string, the second the lower four; the byte cast keeps eight bits.
                res[i] = (byte) (("").indexOf(c[count]) << 4 | ("").indexOf(c[count + 1]));
            }
                byte k = (byte) (key ^ 0x50);
                // No earlier byte exists for index 0, so it is unmasked by a fixed constant.
                res[0] = (byte) (res[0] ^ 0x37);
                for (int i = 1; i < res.length; i++){
                    // Uses the already unmasked previous byte, so each output byte depends on all
                    // before it; input bytes a, b give a ^ 0x37, then b ^ (a ^ 0x37) ^ k.
                    res[i] = (byte) (res[i] ^ res[i - 1] ^ k);
            }
            // An unsupported charset name throws UnsupportedEncodingException, which the catch
            // turns into the fallback return.
            return new String(res, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
