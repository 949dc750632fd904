/*
 * Shows playlist cards without a header, using the same row layout as MusicPlayListAdapter's card
 * rows. Each card's name, play count and image come from map entries whose keys are decoded by
 * stringDecrypt with hint 26. The count is formatted through AppUtils before display.
 */
package com.valdeno.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemMusicSonglistBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayListAdapter extends BaseAdapter<HashMap<String,Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // One layout serves every position, so no header row exists here.
        return ItemMusicSonglistBinding.class;
    }
    @Override
    public void onBindView(ViewBinding binder, HashMap<String,Object> data, int position, int viewType, ArrayList<HashMap<String,Object>> datas) {
        ItemMusicSonglistBinding binding = (ItemMusicSonglistBinding) binder;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 26))));
        // The value must be integer text for parseInt; anything else throws NumberFormatException
        // during the bind.
        int num = Integer.parseInt(String.valueOf(data.get(stringDecrypt("", 26))));
        binding.listencnt.setText(AppUtils.formatPlayCount(num));
        // Glide loads the image at original size (Integer.MIN_VALUE), center-crops it and
        // cross-fades it in over 300 ms.
        Glide.with(context)
                .load(String.valueOf(data.get(stringDecrypt("", 26))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }
    @Override
    public int getItemViewType(int position, HashMap<String,Object> data) {
        // Each position is its own view type, while onCreateView ignores the value.
        return position;
    }

    public PlayListAdapter(ArrayList<HashMap<String,Object>> datas) {
        super(datas);
    }
    /**
     * Rebuilds bytes from character pairs through alphabet indexes. It XORs byte 0 with 0x1A and
     * each later byte with its decoded predecessor and the key. Input under two characters, or any
     * other error, returns an empty string.
     */
    public static String stringDecrypt(String hexEncodedString, int lengthHint) {
            try {
                int arrayLength = hexEncodedString.length() / 2;
                char[] hexChars = hexEncodedString.toCharArray();
                byte[] reversedByteArray = new byte[arrayLength];
                String hexChars_autoKey = "";
                for (int i = 0; i < arrayLength; i++) {
                    int firstNibble = hexChars_autoKey.indexOf(hexChars[(i * 2) + 0]) << 4;
                    int secondNibble = hexChars_autoKey.indexOf(hexChars[(i * 2) + 1]);
                    reversedByteArray[i] = (byte) (firstNibble | secondNibble);
                }
                // With hint 26 (0x1A), the key is 0x1A ^ 0x67 = 0x7D.
                byte key = (byte) (lengthHint ^ 0x67);
                byte initialXorValue = 0x1A;

                reversedByteArray[0] = (byte) (reversedByteArray[0] ^ initialXorValue);

                for (int i = 1; i < arrayLength; i++) {
                    reversedByteArray[i] = (byte) (reversedByteArray[i] ^ reversedByteArray[i - 1] ^ key);
                }

                String finalString = new String(reversedByteArray,"");
                return finalString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
    }
}
