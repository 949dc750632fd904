/*
 * Handles the configuration response for StartActivity. On success it hides the loading indicator
 * and turns the body into the StartActivity.peizhi map. It does this either by walking three
 * nested JSON objects down to an encrypted field, or by decrypting the whole body when a decoded
 * marker is absent. It then runs the root layout's transition and loads an image from the config
 * with a 300 ms cross-fade, making the image clickable. Both caught parse failures and onError
 * increment the activity's try counter. They then open DebugActivity when the count is at least 1,
 * or otherwise ask StartActivity to switch URL.
 */
package com.valdeno.top;

import android.content.Intent;

import com.app.top.activity.DebugActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public final class StartCallback extends com.valdeno.top.utils.ResponseCallback {

    public final StartActivity activity;

    @Override
    public final void onSuccess(int code, Object data) {
        String responseBody = (String) data;
        com.bumptech.glide.AppUtils.dismissLoading();
        try {
            HashMap<String, Object> peizhiMap;
            // 判断响应格式
            if (responseBody.contains(decodeXorHex(""))) {
                // 分层解析
                HashMap<String, Object> configMap = new Gson().fromJson(responseBody, new TypeToken<HashMap<String, Object>>(){}.getType());
                // Each level is serialized back to JSON and parsed again so the nested value
                // becomes a HashMap. A missing key makes toJson yield "null" and fromJson return
                // null, so the next get throws a NullPointerException, which is caught below.
                HashMap<String, Object> innerMap = new Gson().fromJson(new Gson().toJson(configMap.get(decodeXorHex(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<String, Object> deepMap = new Gson().fromJson(new Gson().toJson(innerMap.get(decodeXorHex(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
                
                // 解密最终数据并解析为配置
                String value = com.bumptech.glide.CryptoUtils.decrypt(String.valueOf(deepMap.get(decodeXorHex(""))), decodeXorHex(""), decodeXorHex(""));
                peizhiMap = new Gson().fromJson(value.trim(), new TypeToken<HashMap<String, Object>>(){}.getType());
            } else {
                // 直接解密并解析
                String decryptedValue = com.bumptech.glide.CryptoUtils.decrypt(responseBody.trim(), decodeXorHex(""), decodeXorHex(""));
                peizhiMap = new Gson().fromJson(decryptedValue, new TypeToken<HashMap<String, Object>>(){}.getType());
            }
            // Stored before the transition and image load, because the Glide call below reads it
            // back from the static field.
            StartActivity.peizhi = peizhiMap;
            // 执行转场动画并加载图片
            activity.binding.getRoot().transitionToEnd(new androidx.constraintlayout.helper.widget.CountdownRunnable(4, this));
            // The image URL comes from the config. A missing key gives the text "null" as the
            // address.
            Glide.with(activity.context).load(String.valueOf(StartActivity.peizhi.get(decodeXorHex("")))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(activity.binding.image);
            // 设置点击事件
            activity.binding.image.setOnClickListener(new LinkClickListener(this, 0));
        } catch (NumberFormatException | NullPointerException | JsonSyntaxException | UnsupportedEncodingException e) {
            // 异常处理：打印异常并增加重试次数
            e.printStackTrace();
            // The counter is incremented before it is read, so count reflects the current failure.
            StartActivity.setTries(activity, StartActivity.getTries(activity) + 1); // 增加重试次数
            int count = StartActivity.getTries(activity);
            com.bumptech.glide.AppUtils.dismissLoading();
            if (count >= 1) {
                try {
                    Intent intent = new Intent(activity.getApplicationContext(), DebugActivity.class);
                    intent.putExtra(decodeXorHex(""), decodeXorHex(""));
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                StartActivity.callSwitchUrl(activity, StartActivity.getTries(activity));
            }
        }
    }

    /**
     * Same retry logic as the failure branch of onSuccess, applied to a request that did not
     * succeed.
     */
    @Override
    public final void onError() {
        StartActivity.setTries(activity, StartActivity.getTries(activity) + 1); // 增加重试次数
        int count = StartActivity.getTries(activity);
        com.bumptech.glide.AppUtils.dismissLoading();
        if (count >= 1) {
            try {
                Intent intent = new Intent(activity.getApplicationContext(), DebugActivity.class);
                intent.putExtra(decodeXorHex(""), decodeXorHex(""));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StartActivity.callSwitchUrl(activity, StartActivity.getTries(activity));
        }
    }

    public StartCallback(StartActivity activity) {
        super(1);
        this.activity = activity;
    }

    // 十六进制转字符串工具方法
    public static String decodeXorHex(String hex) {
        // The pair-to-byte step matches the stringDecrypt methods, but here the chain uses a fixed
        // key of 0x08. On any exception, including input shorter than two characters, it returns
        // an empty string.
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                int low = "".indexOf(chars[pos + 1]);
                bytes[i] = (byte)(high | low);
            }
            byte key = (byte) 0x08;
            byte prev = bytes[0];
            prev ^= 0x3a; // 首字节异或
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                byte cur = bytes[i];
                // For example, a previous decoded byte of 0x10 and a current byte of 0x5b give
                // 0x5b ^ 0x10 ^ 0x08 = 0x43.
                byte decoded = (byte)(cur ^ prev ^ key);
                bytes[i] = decoded;
                prev = decoded;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
