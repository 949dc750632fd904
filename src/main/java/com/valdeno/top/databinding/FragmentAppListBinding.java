/*
 * Gives typed access to the views of the fragment_app_list layout: an image view, a constraint
 * layout, a RecyclerView, a SmartRefreshLayout and a button. Both inflate overloads end in bind,
 * which looks up the five children in order. bind stops at the first missing child and throws a
 * NullPointerException whose message ends with that id's resource name. stringDecrypt builds the
 * message prefix the same way as in FragmentAllToolBinding, but with its own key mask and
 * first-byte mask.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdeno.top.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView kong;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton sx;

  /**
   * Private so only bind, after its null checks, can create instances.
   */
  private FragmentAppListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView kong, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull MaterialButton sx) {
    this.rootView = rootView;
    this.kong = kong;
    this.layout = layout;
    this.rv = rv;
    this.srl = srl;
    this.sx = sx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as the layout's top view rather than
    // the parent, which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always names the view being looked up, so on a break it identifies the missing one; if rv
    // is missing, srl and sx are never searched.
    missingId: {
      id = R.id.kong;
      AppCompatImageView kong = ViewBindings.findChildViewById(rootView, id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentAppListBinding((CoordinatorLayout) rootView, kong, layout, rv, srl, sx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Prefixes the resource name of the missing id with the stringDecrypt result.
    throw new NullPointerException(stringDecrypt("",11).concat(missingId));
  }

  public static String stringDecrypt(String str, int timeStamp) {
    try {
      int i,j;
      // The key here is timeStamp XOR 0x16; with 11 from bind, 0x0b ^ 0x16 gives 0x1d.
      byte key = (byte) (timeStamp ^ 0x16);
      byte[] byteText = new byte[str.length() / 2];
      char[] byteStr = str.toCharArray();
      for (i = 0; i < (str.length() / 2); i++) {
        byteText[i] = (byte) (("".indexOf(byteStr[2 * i]) << 4) | "".indexOf(byteStr[2 * i + 1]));
      }
      // The first byte uses mask 6 instead of the other binding's 0x29; later bytes chain through
      // the previous output byte.
      byte num = (byte) (byteText[0] ^ 6);
      byteText[0] = num;
      for (j = 1; j < (str.length() / 2); j++) {
        // Each output byte is the previous output byte XOR the input byte XOR key, so an error in
        // one byte carries into every byte after it.
        num = (byte) (num ^ byteText[j] ^ key);
        byteText[j] = num;
      }
      String sourceStr = new String(byteText, "");
      return sourceStr;
    } catch (Exception e) {
      // Any failure, including an unsupported charset name, is printed, and the method returns an
      // empty string.
      e.printStackTrace();
    }
    return "";
  }
}
