/*
 * Parses a JSON home-page response with Gson in nested steps and fills the fragment's header from
 * it. A named entry of the top-level map is re-serialised and parsed as a map, and a list inside
 * that map is re-serialised and parsed with a list type token. The list goes to a ResultRunnable
 * on a background executor. The fragment's header then gets a left-to-right gradient built from
 * two colour fields, the current time and a Glide-loaded image. onError does nothing, so a failed
 * request leaves the view unchanged.
 */
package com.app.top.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.valdeno.top.utils.ResponseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class HomeOneDataHandler extends ResponseCallback {
    public final HomeOneFragment fragment;

    public HomeOneDataHandler(HomeOneFragment homeOneFragment) {
        super(1);
        fragment = homeOneFragment;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeXorHex(String encodedStr) {
        try {
            int byteLength = encodedStr.length() / 2;
            char[] chars = encodedStr.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chars[i * 2])) << 4) | ("0123456789abcdef".indexOf(chars[(i * 2) + 1])));
            }
            // Uses the same chained-XOR hex layout as the loader's decoders, with this method's
            // own first-byte constant and key.
            byte xorMask = (byte) 'x';
            byte mask = (byte) (bytes[0] ^ 11);
            bytes[0] = mask;
            for (int i2 = 1; i2 < byteLength; i2++) {
                mask = (byte) (mask ^ (bytes[i2] ^ xorMask));
                bytes[i2] = mask;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(int httpCode, Object responseBody) {
        try {
            HashMap map = new Gson().fromJson((String) responseBody, new HomeOneMapToken().getType());
            // The toJson/fromJson round trip converts the nested value, which the first parse left
            // as a generic structure, into the type given by the next token.
            String dataJson = new Gson().toJson(map.get(decodeXorHex("6f7d6d6d")));
            HashMap data = new Gson().fromJson(dataJson, new HomeOneMapTokenAlt().getType());
            ArrayList list = new Gson().fromJson(new Gson().toJson(data.get(decodeXorHex("6a6b7e65727771515d627f"))), new HomeOneDataListToken().getType());
            // A new single-thread executor is created for each response. Calling shutdown right
            // after execute still lets the submitted task finish, while refusing further tasks.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new androidx.constraintlayout.motion.widget.ResultRunnable(6, this, list));
            executor.shutdown();
            try {
                // Color.parseColor throws IllegalArgumentException for a missing field, because
                // String.valueOf(null) gives "null", and for malformed text. The fallback keeps
                // the first colour and pairs it with a fixed one; if that also fails, the
                // background stays as it was.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(String.valueOf(data.get(decodeXorHex("6d7763797f4f547b7b65")))), Color.parseColor(String.valueOf(data.get(decodeXorHex("786e7e7479725f547b7b65"))))});
                fragment.binding.colorLayout.setBackground(gd);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(String.valueOf(data.get(decodeXorHex("6d7763797f4f547b7b65")))), Color.parseColor(decodeXorHex("286b78787878787878"))});
                    fragment.binding.colorLayout.setBackground(gd2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Only JsonSyntaxException is caught here and in the outer block, so other runtime
            // exceptions, such as a null data map, escape onSuccess.
            try {
                fragment.binding.time.setText(new SimpleDateFormat(decodeXorHex("46781b3278")).format(new Date(System.currentTimeMillis())));
                // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image loads at
                // full size, with a 300 ms cross-fade.
                Glide.with(fragment.context).load(String.valueOf(data.get(decodeXorHex("63757c7d555c747e7a")))).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(fragment.binding.newImage);
            } catch (JsonSyntaxException e3) {
                e3.printStackTrace();
            }
        } catch (JsonSyntaxException e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public final void onError() {
    }
}
