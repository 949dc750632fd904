/*
 * Binds string-keyed map items into rows showing only a title. The title is read from one nested
 * entry of each item, converted through Gson, and shown with fixed text in front and one substring
 * removed. The class's own string decoder uses its own constants, so its encoded inputs don't
 * match the other adapters' decoders.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class NewAdapter extends BaseAdapter<HashMap<String, Object>> {


    @Override
    public int getItemViewType(int i, HashMap<String, Object> data) {
        return 0;
    }

    public NewAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int index, ArrayList<HashMap<String, Object>> dataset) {
        ItemNewBinding itemBinding = (ItemNewBinding) binding;
        // The nested entry is written back to JSON and parsed again so it is read as a HashMap
        // whatever map type it started as.
        HashMap post = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 77))), new NewItemTypeToken().getType());
        // String.valueOf turns a missing field into the text "null" before the removal and the
        // prefix are applied.
        itemBinding.title.setText(stringDecrypt("", 77) + String.valueOf(post.get(stringDecrypt("", 77))).replace(stringDecrypt("", 77), ""));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemNewBinding.class;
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
            // byte; the first byte gets a different constant.
            byte key = (byte) 0x65;
            key ^= crcKey;
            byte b = 9;
            allBytes[0] ^= b;
            for (int i = 1; i < len; i++) {
                // allBytes[i - 1] has already been decoded at this point, so each byte chains on
                // the previous output and the loop must run front to back.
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
