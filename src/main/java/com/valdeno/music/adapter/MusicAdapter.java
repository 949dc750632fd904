package com.valdeno.music.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.top.base.BaseAdapter;
import com.valdeno.top.databinding.ItemMusicKwBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cache.AppListLoadCallback;
import crossfade.CrossFadeConfig;
import request.RequestSettings;
import signature.StringKey;
import signature.ThemedResourceKey;
import signature.VersionKeys;
import transition.CrossFadeFactory;
import theme.ThemeColors;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {

    private HashConsumer onMoreClickListener;
    private int selected = -1;

    public static void dispatchMoreClick(MusicAdapter adapter, HashMap hashMap, int position, View view) {
        adapter.onMoreClick(hashMap, position, view);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType){
        return ItemMusicKwBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object){
        return 0;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        boolean hasKey = hashMap.containsKey(stringDecrypt("", 123));
        Priority priority = Priority.IMMEDIATE;
        RequestBuilder requestBuilder;
        CrossFadeConfig crossFadeConfig;
        if (hasKey) {
            ((ItemMusicKwBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((ItemMusicKwBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                    .load(String.valueOf(hashMap.get(stringDecrypt("", 123)))).ثيغه())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority))
                    .ﺵكـﻅ(CrossFadeFactory.create(new CrossFadeConfig(300, true)))
                    .into(((ItemMusicKwBinding) viewBinding).image);
            if (!hashMap.containsKey(stringDecrypt("", 123))) {
                ((ItemMusicKwBinding) viewBinding).iconCard.setVisibility(8);
            } else {
                ((ItemMusicKwBinding) viewBinding).iconCard.setVisibility(0);
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(String.valueOf(hashMap.get(stringDecrypt("", 123)))).ثيغه())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new CrossFadeConfig(300, true);
                requestBuilder.ﺵكـﻅ(CrossFadeFactory.create(crossFadeConfig))
                        .into(((ItemMusicKwBinding) viewBinding).image);
            }
        } else {
            ((ItemMusicKwBinding) viewBinding).name.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            ((ItemMusicKwBinding) viewBinding).content.setText(String.valueOf(hashMap.get(stringDecrypt("", 123))));
            if (!hashMap.containsKey(stringDecrypt("", 123))
                    && TextUtils.isEmpty(String.valueOf(hashMap.get(stringDecrypt("", 123))))) {
                if (!hashMap.containsKey(stringDecrypt("", 123))
                        && TextUtils.isEmpty(String.valueOf(hashMap.get(stringDecrypt("", 123))))) {
                    // Bundled drawable, cached under a key built from the night mode and the app version
                    RequestManager requestManager = Glide.with(this.context);
                    Integer resourceId = 2131623936;
                    RequestBuilder drawableBuilder = new RequestBuilder(requestManager.ﺝمحﺯ,
                            requestManager, Drawable.class, requestManager.فﻍﺥﻙ);
                    RequestSettings loadedSettings = drawableBuilder.طكزﺹ(resourceId);
                    Context builderContext = drawableBuilder.ﺭﺝفﻩ;
                    RequestSettings themedSettings = loadedSettings.theme(builderContext.getTheme());
                    String packageName = builderContext.getPackageName();
                    ConcurrentHashMap keysByPackage = VersionKeys.keysByPackage;
                    AppListLoadCallback versionKey = (AppListLoadCallback) keysByPackage.get(packageName);
                    if (versionKey == null) {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("", "" + builderContext.getPackageName(), e);
                            packageInfo = null;
                        }
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        StringKey newKey = new StringKey(version);
                        versionKey = (AppListLoadCallback) keysByPackage.putIfAbsent(packageName, newKey);
                        if (versionKey == null) {
                            versionKey = newKey;
                        }
                    }
                    int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) themedSettings.signature(new ThemedResourceKey(nightMode,
                            versionKey))).ثيغه()).override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                            .priority(priority);
                    crossFadeConfig = new CrossFadeConfig(300, true);
                } else if (String.valueOf(hashMap.get(stringDecrypt("", 123)))
                        .contains(stringDecrypt("", 123))) {
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(stringDecrypt("", 123) + String.valueOf(hashMap.get(stringDecrypt("", 123)))
                            .replace(stringDecrypt("", 123), stringDecrypt("", 123))).ثيغه())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                    crossFadeConfig = new CrossFadeConfig(300, true);
                } else {
                    requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(stringDecrypt("", 123) + hashMap.get(stringDecrypt("", 123))).ثيغه())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                    crossFadeConfig = new CrossFadeConfig(300, true);
                }
            } else if (String.valueOf(hashMap.get(stringDecrypt("", 123)))
                    .contains(stringDecrypt("", 123))) {
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(stringDecrypt("", 123) + String.valueOf(hashMap.get(stringDecrypt("", 123)))
                        .replace(stringDecrypt("", 123), stringDecrypt("", 123))).ثيغه())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new CrossFadeConfig(300, true);
            } else {
                requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(stringDecrypt("", 123) + hashMap.get(stringDecrypt("", 123))).ثيغه())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority);
                crossFadeConfig = new CrossFadeConfig(300, true);
            }
            requestBuilder.ﺵكـﻅ(CrossFadeFactory.create(crossFadeConfig))
                    .into(((ItemMusicKwBinding) viewBinding).image);
        }
        int nameColor = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicKwBinding) viewBinding).name.setTextColor(nameColor);
        int contentColor = ThemeColors.resolveColor(this.context, 2130903328, 2131034164);
        ((ItemMusicKwBinding) viewBinding).content.setTextColor(contentColor);
        if (this.onMoreClickListener == null) {
            return;
        }
        ((ItemMusicKwBinding) viewBinding).more.setOnClickListener(new MoreClickListener(this, hashMap, position, 0));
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
        this.onMoreClickListener.accept(hashMap);
    }

    public void setOnMoreClickListener(HashConsumer object) {
        this.onMoreClickListener = object;
    }
    public int getSelection() {
        return this.selected;
    }
    public MusicAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    public static String stringDecrypt(String s1,int x){
        try{
            int l = s1.length()/2;
            char[] chars = s1.toCharArray();
            String key = "";
            byte[] array = new byte[l];
            byte x1 = (byte)(x ^ 0xd);
            for (int i = 0;i<l;i++){
                int first = key.indexOf(chars[2 * i]) << 4;
                int second = key.indexOf(chars[2 * i + 1]);
                byte res = (byte) (second | first);
                array[i] = res;
            }
            array[0] ^= 0x2f;
            for (int i = 1; i < l; i++) {
                array[i] ^= array[i - 1] ^ x1;
            }
            return new String(array, "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
