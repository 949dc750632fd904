/*
 * Binds ranking rows held as string-keyed HashMaps into ItemMusicBangListBinding views, showing
 * name and content text, a 1-based rank and themed colours. The map keys come from stringDecrypt.
 * A selected index is tracked as in the other list adapters. A more click copies one map value
 * with AppUtils.copyText, taking the context from the fragment reached through the listener and
 * the view from the MusicSearchActivity binding root.
 */
package com.valdeno.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.music.fragment.BangItemClickListener;
import com.valdeno.music.fragment.BangListCallback;
import com.valdeno.music.fragment.MusicListFragment;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Declared as BangItemListener, but onMoreClick casts it to BangItemClickListener, so any
     * other implementation throws ClassCastException on click.
     */
    private BangItemListener onMoreClickListener;
    private int selected = -1;

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType){
        return ItemMusicBangListBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object){
        return 0;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList){
        StringBuilder stringBuilder;
        // Both branches set name and content from the map; the containsKey test only decides which
        // decoded keys are read.
        if (hashMap.containsKey(stringDecrypt("", 126))) {
            ((ItemMusicBangListBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 126))));
            ((ItemMusicBangListBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 126))));
        } else {
            ((ItemMusicBangListBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 126))));
            ((ItemMusicBangListBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 126))));
        }
        ItemMusicBangListBinding itemMusicBangListBinding = (ItemMusicBangListBinding) viewBinding;
        // Rank shown to the user starts at 1
        stringBuilder = new StringBuilder();
        // Adapter positions start at 0, so the first row shows 1.
        stringBuilder.append(position + 1);
        itemMusicBangListBinding.text.setText(stringBuilder.toString());
        // Name and content get their colours from identical resolveColor calls.
        int color = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicBangListBinding) viewBinding).name.setTextColor(color);
        color = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicBangListBinding) viewBinding).content.setTextColor(color);
        // With no listener set, the more button gets no click handler from this bind.
        if (this.onMoreClickListener == null) {
            return;
        }
        ((ItemMusicBangListBinding) viewBinding).more.setOnClickListener(new ClickDispatcher(this, hashMap, position, 1));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setSelection(int position) {
        // Rebinds the old and new rows and skips the work when the position is unchanged; with 0
        // selected, setSelection(3) refreshes rows 0 and 3.
        int previous = this.selected;
        if (previous == position) {
            return;
        }
        notifyItemChanged(previous);
        this.selected = position;
        notifyItemChanged(position);
    }

    private void onMoreClick(HashMap hashMap, int position, View view) {
        // Reaches the fragment through the listener's bangCallback. requireActivity throws
        // IllegalStateException if the fragment is not attached, and the activity must be a
        // MusicSearchActivity.
        MusicListFragment fragment = ((BangItemClickListener) this.onMoreClickListener).bangCallback.fragment;
        // String.valueOf turns a missing key's null into the text null, which is what gets copied.
        com.bumptech.glide.AppUtils.copyText(fragment.context,
                String.valueOf(hashMap.get(BangListCallback.decodeXorHex(""))),
                ((MusicSearchActivity) fragment.requireActivity()).getBinding().getRoot());
    }

    public static void dispatchMoreClick(MusicBangListAdapter adapter, HashMap hashMap, int position, View view) {
        adapter.onMoreClick(hashMap, position, view);
    }

    public void setOnMoreClickListener(BangItemListener bangItemListener) {
        this.onMoreClickListener = bangItemListener;
    }
    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> arrayList)
    {
        super(arrayList);
    }

    public static String stringDecrypt(String s1,int x){
        try{
            // The chain byte is x ^ 0x7c; for x = 126 that is 2.
            int y = x ^ 0x7c;
            int l = s1.length()/2; int w = 0x4c ;
            char[] chars = s1.toCharArray();
            String key = "";
            byte[] array = new byte[l]; byte max = (byte)y;
            for (int i = 0;i<l;i++){
                // Two key-string indexes form one byte: the first character gives the high nibble
                // and the second the low nibble.
                int first = key.indexOf(chars[2 * i]) << 4;
                int second = key.indexOf(chars[2 * i + 1]);
                byte res = (byte) (second | first);
                array[i] = res;
            }
            // The first byte is unmasked with 0x4c. Each later byte is XORed with the already
            // unmasked byte before it and with the chain byte.
            array[0] ^= w;
            for (int i = 1; i < l; i++) {
                array[i] ^= array[i - 1] ^ max;
            }
            return new String(array, "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Any exception is printed and results in an empty string.
        return "";
    }

    public int getSelection(){
        // Returns -1 until setSelection stores a position.
        return this.selected;
    }
}
