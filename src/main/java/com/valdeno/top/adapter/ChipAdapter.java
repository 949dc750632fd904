/*
 * Shows each map's label in a chip and styles the chips around one selected index. The selected
 * chip gets secondary backgrounds and bold text. Its two neighbours get a secondary outer card, a
 * background-colored inner card and a corner value passed to AppUtils.roundEndCorners, and every
 * other chip is plain. setSelection stores the index and rebinds the whole list, since a change
 * restyles the old and new positions and their neighbours.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valdeno.top.R;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemChipBinding;
import com.bumptech.glide.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class ChipAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Index of the selected chip, -1 until setSelection is called.
     */
    private int selected = -1;

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int _viewType) {
        return ItemChipBinding.class;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding _holder, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _datalis) {
        ItemChipBinding holder = (ItemChipBinding)_holder;

    // A missing value is shown as the text "null", because String.valueOf is used.
    holder.text.setText(String.valueOf(_data.get(stringDecrypt("", 91))));
// Set gravity to center of the container
        holder.text.setGravity(Gravity.CENTER);
// Selected chip styling
        if (selected == _position) {
            // Main card background -> secondary color
            holder.getRoot().setCardBackgroundColor(
                    ThemeColors.resolveColor(context, R.attr.colorSecondary, R.color.secondary)
            );
            // Inner card background -> secondary color
            holder.card.setCardBackgroundColor(
                    ThemeColors.resolveColor(context, R.attr.colorSecondary, R.color.secondary)
            );
            // remove corner radius
            AppUtils.roundEndCorners(context, holder.card, 0, 0);
            // Text color -> onSecondary
            holder.text.setTypeface(null, Typeface.BOLD);
            holder.text.setTextColor(ThemeColors.resolveColor(context, R.attr.colorOnSecondary, R.color.on_secondary));
        } else {
            // Example with selected = 3: position 2 matches selected - 1 and gets corners (0, 20),
            // position 4 matches selected + 1 and gets (20, 0), and positions 0, 1 and 5 onward
            // fall through to the plain branch.
            if (_position == selected - 1) {
                // Main card background -> secondary color
                holder.getRoot().setCardBackgroundColor(
                        ThemeColors.resolveColor(context, R.attr.colorSecondary, R.color.secondary)
                );
                // Inner card background -> background color
                holder.card.setCardBackgroundColor(
                        ThemeColors.resolveColor(context, android.R.attr.colorBackground, R.color.background)
                );
                // set corner radius
                AppUtils.roundEndCorners(context, holder.card, 0, 20);
            } else if (_position == selected + 1) {
                // Main card background -> secondary color
                holder.getRoot().setCardBackgroundColor(
                        ThemeColors.resolveColor(context, R.attr.colorSecondary, R.color.secondary)
                );
                // Inner card background -> background color
                holder.card.setCardBackgroundColor(
                        ThemeColors.resolveColor(context, android.R.attr.colorBackground, R.color.background)
                );
                // set corner radius
                AppUtils.roundEndCorners(context, holder.card, 20, 0);
            } else {
                // Main card background -> background color
                holder.getRoot().setCardBackgroundColor(
                        ThemeColors.resolveColor(context, android.R.attr.colorBackground, R.color.background)
                );
                // Inner card background -> background color
                holder.card.setCardBackgroundColor(
                        ThemeColors.resolveColor(context, android.R.attr.colorBackground, R.color.background)
                );
                // reset corners
                AppUtils.roundEndCorners(context, holder.card, 0, 0);
            }
            // Text color -> onBackground
            holder.text.setTypeface(null, Typeface.NORMAL);
            // Shared by all three unselected cases, so a holder last bound as the selected chip
            // loses its bold text and onSecondary color.
            holder.text.setTextColor(ThemeColors.resolveColor(context, R.attr.colorOnBackground, R.color.on_background));
        }
}

    public ChipAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Passing the current position again does nothing, which avoids a needless refresh.
        if (selected != position) {
            // Refreshes every row, because the old selection, the new one and all their neighbours
            // change style.
            notifyDataSetChanged();
            selected = position;
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _item) {
        // One view type only, matching the single binding class returned by onCreateView.
        return 0; // Default view type
    }

    /**
     * Turns each pair of characters into one byte, taking each character's position in a table
     * string as the high and low four bits, then reverses a XOR chain. A trailing odd character is
     * dropped, and any exception is printed and yields an empty string.
     */
    public static String stringDecrypt(String str, int version) {
        try {
            int charCount = str.length() / 2;
            char[] chars = str.toCharArray();

            // تحويل HEX إلى Bytes
            byte[] bytes = new byte[charCount];
            for (int i = 0; i < charCount; i++) {
                bytes[i] = (byte)((("".indexOf(chars[i * 2]) << 4) |
                        "".indexOf(chars[i * 2 + 1])));
            }

            // مفتاح ديناميكي بناءً على الإصدار
            byte dynamicKey = (byte) (0x6e ^ version);
            byte initialByte = (byte) 0x50;  // BYTE_INITIAL

            // فك التشفير باستخدام مفتاحين (الإصدار + الثابت)
            byte temp = initialByte;
            // Byte 0 is XORed with 0x50. Each later byte is XORed with the decoded byte before it
            // and with 0x6e ^ version; version 91 gives 0x6e ^ 0x5B = 0x35.
            for (int i = 0; i < charCount; i++) {
                if (i == 0) {
                    bytes[i] = (byte) (bytes[i] ^ temp);
                } else {
                    // The previous byte has already been decoded in place, so the order of the
                    // loop matters.
                    temp = bytes[i - 1];
                    bytes[i] = (byte) (bytes[i] ^ temp ^ dynamicKey);
                }
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
