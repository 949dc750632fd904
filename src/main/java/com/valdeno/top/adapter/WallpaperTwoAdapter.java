/*
 * Binds wallpaper rows into ItemWallpaperTwoBinding views holding a single image. Glide loads it
 * from one map entry, crops it to fill, keeps the original size and applies a 300 ms cross-fade.
 * The entry's key comes from stringDecrypt, which reads character pairs into bytes and then XORs
 * each byte with a key and its already processed predecessor.
 */
package com.valdeno.top.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemWallpaperTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class WallpaperTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallpaperTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemWallpaperTwoBinding viewBind = (ItemWallpaperTwoBinding) viewBinding;
        Glide.with(context).load(String.valueOf(map.get(stringDecrypt("", 112)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(viewBind.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returning 0 for every position makes all rows one view type.
        return 0;
    }

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    public static String stringDecrypt(String src, int xorKey) {
        try {
            int len = src.length() / 2;
            char[] srcChars = src.toCharArray();
            byte[] bytes = new byte[len];
            
            // Pass 1: Read bytes
            int i;
            for (i = 0; i < len; i++) {
                // Each byte packs two characters: the lookup index of the first becomes the high
                // four bits and the index of the second the low four, so an odd last character is
                // ignored.
                bytes[i] = (byte) ("".indexOf(srcChars[i * 2]) << 4 | "".indexOf(srcChars[i * 2 + 1]));
            }
            
            // Pass 2: Chained XOR decryption
            byte key = (byte) (xorKey ^ 0x31);
            // With xorKey 112 the key is 0x70 ^ 0x31 = 0x41. The bytes 0x10, 0x20 become 0x10 ^
            // 0x34 = 0x24 and 0x20 ^ 0x41 ^ 0x24 = 0x45.
            bytes[0] ^= 0x34;
            for (i = 1; i < len; i++) {

                bytes[i] ^= key ^ bytes[i - 1];
            }
            
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
