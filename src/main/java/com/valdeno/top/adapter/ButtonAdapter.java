/*
 * Shows text buttons whose labels come from each entry under a decoded key, and highlights at most
 * one selected position. selected starts at -1, so nothing is highlighted until setSelection is
 * called. setSelection redraws the old and new positions so the highlight moves. Card and text
 * colors are resolved through ThemeColors.resolveColor from attribute and color resource ids.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemButtonFlBinding;
import com.bumptech.glide.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class ButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
  /**
   * -1 means no button is selected.
   */
  private int selected = -1;

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemButtonFlBinding.class;
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void onBindView(ViewBinding binding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
    var widget = (ItemButtonFlBinding) binding;

    // A missing key shows the text "null" rather than throwing.
    widget.text.setText(String.valueOf(bean.get(stringDecrypt("", 1))));
    widget.text.setGravity(Gravity.CENTER);
    // The end corners are rounded with radius values 20 and 20 on every bind.
    AppUtils.roundEndCorners(context, widget.getRoot(), 20, 20);
    // Both branches set both colors, so a recycled card never keeps another position's highlight.
    if (selected == position) {
      widget.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903351, 2131034167));
      widget.text.setTextColor(ThemeColors.resolveColor(context, android.R.attr.colorBackground, 2131034163));
    } else {
      widget.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903364, 2131034169));
      widget.text.setTextColor(ThemeColors.resolveColor(context, 2130903328, 2131034164));
    }
  }


  @Override
  public int getItemViewType(int position, HashMap<String, Object> bean) {
    return 0;
  }

  public ButtonAdapter(ArrayList<HashMap<String, Object>> list) {
    super(list);
  }

  public static String stringDecrypt(String encoded, int seed) {
    try {
      int byteLen = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] result = new byte[byteLen];
      for (int n = 0; n < byteLen; n++) {
        int pos = n * 2;
        result[n] = (byte) (("").indexOf(chars[pos]) << 4 | ("").indexOf(chars[pos + 1]));
      }
      // With seed 1, the key is 0x45 ^ 1 = 0x44. The first byte is unmasked with 0x69, and later
      // bytes chain as in the other helpers.
      byte key = (byte) (0x45 ^ seed);
      result[0] = (byte) (result[0] ^ 0x69);
      for (int n = 1; n < byteLen; n++) {
        result[n] = (byte) (result[n - 1] ^ result[n] ^ key);
      }
      return new String(result, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public void setSelection(int position) {
    // Selecting the current position again causes no redraw.
    if(selected != position) {
      // The old position is redrawn before selected changes, so it binds with normal colors. The
      // new position is then redrawn highlighted.
      notifyItemChanged(selected);
      selected = position;
      notifyItemChanged(selected);
    }
  }
}
