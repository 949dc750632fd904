/*
 * Binds each map to a category card: a gradient title, a row of chips made by splitting one field,
 * and a collapsible area whose open state is stored in SharedPreferences under a key taken from
 * the item. onBindView restores that state on every bind, and a tap on the card runs
 * handleToggleGroupCard, which animates the change and saves the new state. Both paths get the
 * file name and the key from the same stringDecrypt calls, so those calls must stay matched.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.FragmentHomeTwoBinding;
import com.valdeno.top.databinding.ItemCategoryBinding;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends BaseAdapter<HashMap<String, Object>> {


     /**
      * Its root view is the scene root for the expand and collapse transition.
      */
     FragmentHomeTwoBinding fragmentHomeTwoBinding;

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemCategoryBinding.class;
        }

        @Override
        @SuppressLint({"ResourceAsColor", ""})
        public void onBindView(ViewBinding _holder, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _listData) {
            ItemCategoryBinding holder = (ItemCategoryBinding) _holder;

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(stringDecrypt("", 11)), Color.parseColor(stringDecrypt("", 11)), Color.parseColor(stringDecrypt("", 11))});
            holder.titleLayout.setBackground(gradientDrawable);
            holder.title.setText(String.valueOf(_data.get(stringDecrypt("", 11))));
            // Shows the number of pieces the field splits into, followed by a decoded suffix; a
            // field that splits into three pieces shows 3 and then that suffix.
            holder.text.setText(String.valueOf(_data.get(stringDecrypt("", 11))).split(stringDecrypt("", 11)).length + stringDecrypt("", 11));
            // A recycled holder still carries the previous item's chips, so the group is cleared
            // first; otherwise chips would pile up as rows are rebound.
            holder.group.removeAllViews();
            for (String item : String.valueOf(_data.get(stringDecrypt("", 11))).split(stringDecrypt("", 11))) {
                // Needs the adapter context to be an Activity, because its layout inflater is
                // used; any other Context makes this cast throw ClassCastException.
                Chip chip = (Chip) ((Activity) context).getLayoutInflater().inflate(com.valdeno.music.R.layout.chip, holder.group, false);
                chip.setText(item);
                chip.setOnClickListener(CategoryAdapter::emptyClick);
                holder.group.addView(chip);
            }
            // Defaults to false, so an item with no saved entry starts collapsed.
            boolean isExpanded = context.getSharedPreferences(stringDecrypt("", 11), Context.MODE_PRIVATE).getBoolean(String.valueOf(_data.get(stringDecrypt("", 11))), false);
            // Both branches set all three views, because a recycled holder may arrive in either
            // state.
            if (isExpanded) {
                holder.groupCard.setVisibility(View.VISIBLE);
                holder.text.setVisibility(View.VISIBLE);
                holder.img.setVisibility(View.GONE);
            } else {
                holder.groupCard.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
            }

            // The lambda captures this holder and this item's map, so the toggle saves under the
            // right key.
            holder.cardview.setOnClickListener(v -> handleToggleGroupCard(holder, _data, v));

        }



    public CategoryAdapter(ArrayList<HashMap<String, Object>> _arr, FragmentHomeTwoBinding fragmentHomeTwoBinding) {
        super(_arr);
        this.fragmentHomeTwoBinding = fragmentHomeTwoBinding;
    }


    /**
     * Picks the direction from the current visibility of groupCard, not from the stored value.
     * beginDelayedTransition must run before the visibility changes so that AutoTransition
     * animates them, and apply() writes the preference asynchronously.
     */
    private void handleToggleGroupCard(ItemCategoryBinding holder, HashMap<String, Object> _data, View _v) {
        TransitionManager.beginDelayedTransition(fragmentHomeTwoBinding.getRoot(), new AutoTransition());
        if (holder.groupCard.getVisibility() == View.VISIBLE) {
            holder.groupCard.setVisibility(View.GONE);
            holder.text.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
            context.getSharedPreferences(stringDecrypt("", 11), Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(String.valueOf(_data.get(stringDecrypt("", 11))), false)
                    .apply();
        } else {
            holder.groupCard.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            context.getSharedPreferences(stringDecrypt("", 11), Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(String.valueOf(_data.get(stringDecrypt("", 11))), true)
                    .apply();
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _item) {
        return 0; // Default view type
    }

    /**
     * Maps each pair of characters to one byte, using each character's position in a table string
     * as the high and low four bits, then undoes a XOR chain. An odd trailing character is ignored
     * because charCount rounds down; any exception is printed and an empty string is returned.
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
            byte dynamicKey = (byte) (0x1A ^ version);
            byte initialByte = (byte) 0x12;  // BYTE_INITIAL

            // فك التشفير باستخدام مفتاحين (الإصدار + الثابت)
            byte temp = initialByte;
            // The first byte is XORed with 0x12 alone. Each later byte is XORed with the previous
            // decoded byte and with 0x1A ^ version; for version 11 that key is 0x1A ^ 0x0B = 0x11.
            for (int i = 0; i < charCount; i++) {
                if (i == 0) {
                    bytes[i] = (byte) (bytes[i] ^ temp);
                } else {
                    // bytes[i - 1] was already rewritten in the previous pass, so the chain uses
                    // decoded bytes and the loop must run in ascending order.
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
    public static void emptyClick(View v) {}

    /**
     * Static route to the private toggle for code that holds an adapter instance.
     */
    public static void toggleGroupCard(CategoryAdapter adapter, ItemCategoryBinding holder, HashMap<String, Object> data, View v) {
        adapter.handleToggleGroupCard(holder, data, v);
    }
}
