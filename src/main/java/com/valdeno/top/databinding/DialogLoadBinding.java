/*
 * Gives typed access to the progress indicator in the dialog_load layout. Inflating builds the
 * view tree and passes it to bind, which fails with a NullPointerException naming the indicator's
 * id if it is absent; stringDecrypt supplies that message's prefix.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogLoadBinding implements ViewBinding {
  /**
   * The layout's root element must be a LinearLayoutCompat, as bind casts to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  private DialogLoadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies layout params, and the addView
    // below attaches.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so a plain null check replaces the labeled-block pattern.
    int id = R.id.progress_circular;
    CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
    if (progressCircular == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(stringDecrypt("",
                65).concat(missingId));
}

    return new DialogLoadBinding((LinearLayoutCompat) rootView, progressCircular);
  }
    // Turns character pairs into bytes, then undoes a chained XOR derived from key.
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            int len = encryptedString.length() / 2;
            char[] c = encryptedString.toCharArray();
            byte[] res = new byte[len];
            for(int i=0; i<len; i++){
                int count = i * 2;
                res[i] = (byte) (("").indexOf(c[count]) << 4 | ("").indexOf(c[count + 1]));
            }
                // With the key 65 (0x41) passed from bind, k is 0x41 ^ 0x3F = 0x7E.
                byte k = (byte) (key ^ 0x3F);
                res[0] = (byte) (res[0] ^ 0x24);
                for (int i = 1; i < res.length; i++){
                    // Each byte is unmasked with the already unmasked byte before it and k; index
                    // 0 used the fixed 0x24 instead.
                    res[i] = (byte) (res[i] ^ res[i - 1] ^ k);
            }
            return new String(res, "");
        } catch (Exception e) {
            // Failures are printed and answered with the fallback string rather than rethrown.
            e.printStackTrace();
            return "";
        }
    }
}
