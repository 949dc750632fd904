/*
 * View binding for spinner_dropdown_item, whose root is itself a TextView, so bind needs no child
 * lookup.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdeno.top.R;

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because bind casts the root to fill both.
   */
  @NonNull
  public final TextView text1;

  private SpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a non-null root that is not a TextView fails at the
    // cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 55));
    }

    TextView text1 = (TextView) rootView;
    return new SpinnerDropdownItemBinding((TextView) rootView, text1);
  }

    /**
     * Decodes pairs of chars into bytes through the lookup string, XORs the first byte with 45,
     * and XORs each later byte with the previous output byte and keyByte. keyByte is key ^ 60, so
     * the key 55 used in bind gives 11. Any failure prints the stack trace and returns the
     * fallback.
     */
    public static String stringDecrypt(String xmlString, int key) {
        try {
            int len = xmlString.length() / 2;
            char[] chars = xmlString.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            byte keyByte = (byte) (key ^ 60);
            byte prev = (byte) (data[0] ^ 45);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                byte nextPrev = (byte) (prev ^ data[i] ^ keyByte);
                prev = nextPrev;
                data[i] = nextPrev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
