/*
 * View binding for layout_toast: a MaterialCardView root holding a Lottie animation view and a
 * text view. Both inflate overloads end in bind, which resolves both children or throws naming the
 * first one it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valdeno.top.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView text;

  private LayoutToastBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup store its id and jump to the one throw below. The
    // return is reached only when both views are found.
    missingId: {
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
      // The lookups run in this order, so when both views are missing only the lottie id is
      // reported.
      if (lottie == null) {
        id = R.id.lottie;
        break missingId;
      }

      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new LayoutToastBinding((MaterialCardView) rootView, lottie, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing text view, for example, yields the decoded prefix followed by that view's full
    // resource name.
    throw new NullPointerException(stringDecrypt("", 126).concat(missingId));
  }

    /**
     * Decodes pairs of chars into bytes through the lookup string, XORs the first byte with 91,
     * and XORs each later byte with the previous output byte and keyByte. keyByte is key ^ 38, so
     * the key 126 used in bind gives 88. Any failure prints the stack trace and returns the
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
            byte keyByte = (byte) (key ^ 38);
            byte prev = (byte) (data[0] ^ 91);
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
