/*
 * Binds each app entry, a map from string keys to values, into an ItemAppListBinding row: name,
 * size and content text, an icon loaded with Glide, a button and a slanted label. Every map key,
 * comparison value, label text and URL prefix comes from stringDecrypt with seed 126, so each
 * lookup and branch depends on those decoded strings. Each bind loads the icon once or twice. The
 * second load, made in the label branch, replaces the first in imageview1. Every row reports view
 * type 0.
 */
package com.valdeno.top.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemAppListBinding.class;
  }

  @Override
  public void onBindView(ViewBinding binding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
    // The cast is valid because onCreateView declares ItemAppListBinding as the row binding.
    var widget = (ItemAppListBinding) binding;
    
    // String.valueOf turns a missing key into the text "null" instead of throwing.
    widget.name.setText(String.valueOf(bean.get(stringDecrypt("", 126))).replace(stringDecrypt("", 126), ""));
    // The value is cast directly, so a stored value that is not a CharSequence throws a
    // ClassCastException.
    widget.size.setText((CharSequence) bean.get(stringDecrypt("", 126)));
    // Content text is set only in this branch. A recycled row taking the other path keeps the
    // content text from its previous item.
    if (!String.valueOf(bean.get(stringDecrypt("", 126))).equals(stringDecrypt("", 126))) {
      widget.content.setText(String.valueOf(bean.get(stringDecrypt("", 126))));
      if (String.valueOf(bean.get(stringDecrypt("", 126))).contains(stringDecrypt("", 126))) {
        // The icon loads at its original size, with immediate priority and a 300 ms cross-fade.
        // The same options are used by every load below.
        Glide.with(context).load(String.valueOf(bean.get(stringDecrypt("", 126)))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(widget.imageview1);
      }
      else {
        // The decoded prefix is joined in front of the stored value to build the load address.
        Glide.with(context).load(stringDecrypt("", 126) + String.valueOf(bean.get(stringDecrypt("", 126)))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(widget.imageview1);

      }
    }
    else {
      Glide.with(context).load(stringDecrypt("", 126) + String.valueOf(bean.get(stringDecrypt("", 126)))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(widget.imageview1);

    }
    // The button is shown on every bind, whichever branch follows.
    widget.materialbutton1.setVisibility(View.VISIBLE);
    if (String.valueOf(bean.get(stringDecrypt("", 126))).equals(stringDecrypt("", 126))
        && !String.valueOf(bean.get(stringDecrypt("", 126))).contains(stringDecrypt("", 126))) {
      // This load replaces whichever icon the block above started for this row.
      Glide.with(context).load(String.valueOf(bean.get(stringDecrypt("", 126)))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(widget.imageview1);

      widget.materialbutton1.setVisibility(View.VISIBLE);
      widget.st.setVisibility(View.VISIBLE);
      widget.st.setText(stringDecrypt("", 126));
      // The label color comes from a fixed color resource id, and the other label case uses a
      // different id.
      widget.st.setSlantedBackgroundColor(ContextCompat.getColor(context, 2131034162));
    }
    else {
      if (String.valueOf(bean.get(stringDecrypt("", 126))).contains(stringDecrypt("", 126))
          || String.valueOf(bean.get(stringDecrypt("", 126))).contains(stringDecrypt("", 126))) {
        widget.st.setVisibility(View.VISIBLE);
        widget.st.setText(stringDecrypt("", 126));
        widget.st.setSlantedBackgroundColor(ContextCompat.getColor(context, 2131034167));
      }
      else {
        // The label must be hidden explicitly, since a recycled row may still show it from an
        // earlier item.
        widget.st.setVisibility(View.GONE);

      }
    }
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> bean) {
    return 0;
  }

  public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
    super(list);
  }

  /**
   * Uses the same pairing and chained XOR as the other helpers. The key here depends on the seed:
   * seed 126 (0x7e) gives 0x3e ^ 0x7e = 0x40.
   */
  public static String stringDecrypt(String encoded, int seed) {
    try {
      int byteLen = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] result = new byte[byteLen];
      for (int n = 0; n < byteLen; n++) {
        int pos = n * 2;
        result[n] = (byte) (("").indexOf(chars[pos]) << 4 | ("").indexOf(chars[pos + 1]));
      }
      byte key = (byte) (0x3e ^ seed);
      // The first byte is unmasked with a fixed 0x6b before the chain starts.
      result[0] = (byte) (result[0] ^ 0x6b);
      for (int n = 1; n < byteLen; n++) {
        result[n] = (byte) (result[n - 1] ^ result[n] ^ key);
      }
      return new String(result, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only after an exception, so failed decoding yields an empty string.
    return "";
  }
}
