/*
 * Binds tool entries, string-keyed maps, to cards showing three text fields and paints each card a
 * random colour. Each field is read with String.valueOf, so a missing key shows the text "null"
 * instead of failing. Keys come from the class's own string decoder, whose constants differ from
 * the other adapters' decoders.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemToolBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ToolAdapter extends BaseAdapter<HashMap<String,Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String,Object> data) {
        return 0;
    }

    public ToolAdapter(ArrayList<HashMap<String,Object>> data) {
        super(data);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, HashMap<String,Object> data, int position,  int index, ArrayList<HashMap<String,Object>> dataset) {
       ItemToolBinding itemBinding = (ItemToolBinding)binding;
        // All three lookups use the same decoder call shape, so the rows differ only by the
        // encoded key each call passes.
        itemBinding.title.setText(String.valueOf(data.get(stringDecrypt("", 98))));
        itemBinding.subtitle.setText(String.valueOf(data.get(stringDecrypt("", 98))));
        itemBinding.text.setText(String.valueOf(data.get(stringDecrypt("", 98))));
        MaterialCardView card = itemBinding.card;
                                // A new Random on each bind means a card's colour changes whenever
                                // its row is rebound or recycled.
                                Random random = new Random();
                                // Each component is nextInt(150) + 50, so it lies in 50 to 199,
                                // avoiding both the darkest and the brightest values; for example,
                                // a draw of 0 gives 50 and a draw of 149 gives 199.
                                card.setCardBackgroundColor(
                                        Color.rgb(
                                                random.nextInt(150) + 50,
                                                random.nextInt(150) + 50,
                                                random.nextInt(150) + 50));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemToolBinding.class;
    }
    // Decodes the hex text, then undoes the chained XOR
    public static String stringDecrypt(String encodedHex, int crcKey) {
        try {
            int len = encodedHex.length() / 2;
            char[] chars = encodedHex.toCharArray();
            byte[] allBytes = new byte[len];
            for (int i = 0; i < len; i++) {
                allBytes[i] = (byte) ((("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1]))));
            }
            // The chain key is a fixed constant XORed with the second argument, truncated to a
            // byte.
            byte key = (byte) 9;
            key ^= crcKey;
            byte b = 0x46;
            allBytes[0] ^= b;
            // allBytes[i - 1] is already decoded here, so decoding must run in order and a bad
            // input byte changes all later output.
            for (int i = 1; i < len; i++) {
                allBytes[i] ^= allBytes[i - 1];
                allBytes[i] ^= key;
            }
            return new String(allBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
