/*
 * Handles the chart response. On success it parses the JSON body, stores the extracted row list on
 * the MusicListFragment, and installs a MusicBangListAdapter whose clicks go to
 * BangItemClickListener instances holding this callback. BangItemClickListener decodes its
 * metadata and row keys with this class's decodeXorHex, so both depend on its constants. Both
 * success and error dismiss the shared loading dialog.
 */
package com.valdeno.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.adapter.MusicBangListAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 音乐排行榜回调处理类
 * 处理音乐排行榜列表的数据获取和UI更新
 * 
 * 该类负责以下功能：
 * 1. 获取排行榜数据：处理返回的排行榜JSON数据
 * 2. 更新UI：将获取的数据展示在RecyclerView中
 * 3. 处理用户交互：为列表项添加点击事件
 */
public final class BangListCallback extends ResponseCallback {
    /** 
     * 音乐列表Fragment实例
     */
    public final MusicListFragment fragment;
    
    /**
     * 解码异或加密的十六进制字符串
     * 用于还原代码中内嵌的加密字符串
     * 
     * @param hex 十六进制字符串
     * @return 解码后的字符串
     */
    public static String decodeXorHex(String hex) {
        try {
            // A trailing odd hex digit is dropped by the integer division. Only lowercase digits
            // are matched by indexOf; for example, the pair "4e" gives (4 << 4) | 14 = 78.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            
            // 将十六进制字符串转换为字节数组
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                data[i] = (byte) (("0123456789abcdef".indexOf(chars[index]) << 4) | 
                                 "0123456789abcdef".indexOf(chars[index + 1]));
            }

            // 使用预设密钥进行异或解密
            byte key = 70;
            // The first byte uses its own constant. Every later byte is XORed with the previous
            // decoded byte and then with key, so decoding must run strictly in order, and changing
            // either constant changes every result.
            byte prev = (byte) (data[0] ^ 0x55);
            data[0] = prev;

            for (int i = 1; i < len; i++) {
                byte current = (byte) (data[i] ^ prev);
                data[i] = (byte) (current ^ key);
                prev = data[i];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty input fails on data[0] and ends here with an empty result.
            return "";
        }
    }
    
    /**
     * 构造函数
     * 
     * @param fragment 音乐列表Fragment实例
     */
    public BangListCallback(MusicListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 请求成功回调
     * 处理返回的排行榜数据并更新UI
     * 
     * @param code 响应码
     * @param obj 响应数据对象
     */
    @Override
    public void onSuccess(int code, Object obj) {
        String response = (String) obj;
        final MusicListFragment fragment = this.fragment;
        // The dialog is dismissed before parsing starts, so it closes even when parsing fails.
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
        final Gson gsonHelper = new Gson();

        try {
            // 解析外层JSON数据
            Map<String, Object> map = (HashMap<String, Object>) gsonHelper.fromJson(response, new BangListMapToken().getType());
            
            // 解析排行榜列表数据
            response = gsonHelper.toJson(map.get(decodeXorHex("385e405c4c49435c41")));
            ArrayList<HashMap<String, Object>> indexList = (ArrayList<HashMap<String, Object>>) gsonHelper.fromJson(
                    response, new BangListListToken().getType()
            );
            
            // 更新Fragment的数据列表
            MusicListFragment.setListmap(fragment, indexList);
            // This is started before setAdapter, so the layout change caused by the new adapter is
            // animated.
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            // 创建并设置RecyclerView的适配器
            MusicBangListAdapter adapter = new MusicBangListAdapter(MusicListFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new BangItemClickListener(this));
            adapter.setOnMoreClickListener(new BangItemClickListener(this));
            fragment.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求失败回调
     * 关闭对话框
     */
    @Override
    public void onError() {
        com.bumptech.glide.AppUtils.loadingDialog.dismiss();
    }
}
