/*
 * Binds rows held as string-keyed HashMaps into ItemMusicKwBinding views, setting two texts, a
 * Glide image with a 300 ms cross-fade, themed text colours and a more button. Every map key comes
 * from stringDecrypt at bind time. Which keys a row holds decides the image source: a map value
 * used as is, a prefix joined to a map value, or a bundled drawable. A selected index is kept for
 * callers. More clicks reach the HashMapConsumer given to setOnMoreClickListener through the
 * static dispatchMoreClick.
 */
package com.valdeno.music.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemMusicKwBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * When this is null, onBindView attaches no click handler to the more button.
     */
    private HashMapConsumer onMoreClickListener;
    /**
     * -1 means no row is selected.
     */
    private int selected = -1;

    /**
     * Static entry point that lets code outside the class reach the private onMoreClick.
     */
    public static void dispatchMoreClick(MusicAdapter adapter, HashMap hashMap, int position, View view) {
        adapter.onMoreClick(hashMap, position, view);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType){
        return ItemMusicKwBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object){
        // Every row has view type 0, so all rows share the single binding class above.
        return 0;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        // This test picks one of two bind paths. Both set name and content, but they choose the
        // image source differently.
        boolean hasKey = hashMap.containsKey(stringDecrypt("", 123));
        // Every image load in this bind uses IMMEDIATE priority.
        Priority priority = Priority.IMMEDIATE;
        RequestBuilder requestBuilder;
        DrawableCrossFadeFactory crossFadeConfig;
        if (hasKey) {
            ((ItemMusicKwBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((ItemMusicKwBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                    .load(String.valueOf(hashMap.get(stringDecrypt("", 123)))).centerCrop())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into(((ItemMusicKwBinding) viewBinding).image);
            // The icon card is shown only when the tested key is present; otherwise it is GONE and
            // takes no layout space.
            if (!hashMap.containsKey(stringDecrypt("", 123))) {
                ((ItemMusicKwBinding) viewBinding).iconCard.setVisibility(View.GONE);
            } else {
                ((ItemMusicKwBinding) viewBinding).iconCard.setVisibility(View.VISIBLE);
                // A later into() on the same ImageView replaces Glide's earlier request for that
                // view, so this load is the one that ends up shown.
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(String.valueOf(hashMap.get(stringDecrypt("", 123)))).centerCrop())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                requestBuilder.transition(DrawableTransitionOptions.with(crossFadeConfig))
                        .into(((ItemMusicKwBinding) viewBinding).image);
            }
        } else {
            ((ItemMusicKwBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((ItemMusicKwBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            // The bundled drawable and prefixed-path loads below are considered only when both the
            // key test and the empty-text test pass.
            if (!hashMap.containsKey(stringDecrypt("", 123))
                    && TextUtils.isEmpty(String.valueOf(hashMap.get(stringDecrypt("", 123))))) {
                if (!hashMap.containsKey(stringDecrypt("", 123))
                        && TextUtils.isEmpty(String.valueOf(hashMap.get(stringDecrypt("", 123))))) {
                    // Bundled drawable
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(2131623936).centerCrop())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                    crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                } else if (String.valueOf(hashMap.get(stringDecrypt("", 123)))
                        .contains(stringDecrypt("", 123))) {
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(stringDecrypt("", 123) + String.valueOf(hashMap.get(stringDecrypt("", 123)))
                            .replace(stringDecrypt("", 123), stringDecrypt("", 123))).centerCrop())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                    crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                } else {
                    // String concatenation turns a null map value into the text null, so this load
                    // always gets a non-null string.
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(stringDecrypt("", 123) + hashMap.get(stringDecrypt("", 123))).centerCrop())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                    crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                }
            } else if (String.valueOf(hashMap.get(stringDecrypt("", 123)))
                    .contains(stringDecrypt("", 123))) {
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(stringDecrypt("", 123) + String.valueOf(hashMap.get(stringDecrypt("", 123)))
                        .replace(stringDecrypt("", 123), stringDecrypt("", 123))).centerCrop())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            } else {
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(stringDecrypt("", 123) + hashMap.get(stringDecrypt("", 123))).centerCrop())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            }
            // Whichever branch built requestBuilder and crossFadeConfig, the same 300 ms
            // cross-fade is applied and the load targets the row's image view.
            requestBuilder.transition(DrawableTransitionOptions.with(crossFadeConfig))
                    .into(((ItemMusicKwBinding) viewBinding).image);
        }
        // Name and content get their colours from identical resolveColor calls, so the two texts
        // always match.
        int nameColor = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicKwBinding) viewBinding).name.setTextColor(nameColor);
        int contentColor = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicKwBinding) viewBinding).content.setTextColor(contentColor);
        // With no listener set, this bind attaches no new click handler to the more button.
        if (this.onMoreClickListener == null) {
            return;
        }
        ((ItemMusicKwBinding) viewBinding).more.setOnClickListener(new ClickDispatcher(this, hashMap, position, 0));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setSelection(int position) {
        int previous = this.selected;
        if (previous == position) {
            return;
        }
        notifyItemChanged(previous);
        this.selected = position;
        notifyItemChanged(position);
    }

    private void onMoreClick(HashMap hashMap, int position, View view) {
        // Only the row map reaches the consumer; position and view are not forwarded.
        this.onMoreClickListener.accept(hashMap);
    }

    public void setOnMoreClickListener(HashMapConsumer object) {
        this.onMoreClickListener = object;
    }
    /**
     * Returns -1 until setSelection stores a position.
     */
    public int getSelection() {
        return this.selected;
    }
    public MusicAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    public static String stringDecrypt(String s1,int x){
        try{
            // Each output byte is built from two input characters, so an odd trailing character is
            // ignored.
            int l = s1.length()/2;
            char[] chars = s1.toCharArray();
            String key = "";
            byte[] array = new byte[l];
            // This is the chain byte; with x = 123 it is 123 ^ 0x0d = 118.
            byte x1 = (byte)(x ^ 0xd);
            for (int i = 0;i<l;i++){
                // Each character's index in the key string gives one nibble: the first character
                // gives the high four bits and the second gives the low four bits.
                int first = key.indexOf(chars[2 * i]) << 4;
                int second = key.indexOf(chars[2 * i + 1]);
                byte res = (byte) (second | first);
                array[i] = res;
            }
            // The first byte is unmasked with a fixed 0x2f.
            array[0] ^= 0x2f;
            for (int i = 1; i < l; i++) {
                // Each later byte is XORed with the byte before it, already unmasked, and with the
                // chain byte, so the bytes must be processed left to right.
                array[i] ^= array[i - 1] ^ x1;
            }
            return new String(array, "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Any exception is printed and results in an empty string.
        return "";
    }
}
