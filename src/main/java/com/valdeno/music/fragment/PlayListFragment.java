/*
 * Shows one playlist category as a network-fed list. The category id comes from the arguments set
 * by PlayListAllCallback, and both the refresh and load-more gestures are handed to
 * PlayListRefreshListener instances. Each request builds its URL from the page offset and the id
 * and sends the default WebView user agent. The reply goes to PlayListCallback or
 * PlayListLoadMoreCallback, which reach the private lists through the static accessors. lazyLoad
 * starts the first refresh, so onInitView must have attached the listeners before it runs.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentPlaylistBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.NetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlayListFragment extends BaseFragment<FragmentPlaylistBinding> {
    /**
     * page is an offset rather than a page number. It starts at 1 and grows by 30 on each
     * load-more, so the second request asks for 31.
     */
    private int page = 1;
    /**
     * listmap holds every row on screen, while listmap1 holds only the most recently loaded batch.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String id;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity activity) {
        // A very large cache keeps item views that have already been created instead of rebinding
        // recycled ones.
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments no id is read and no listeners are attached.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("", 22));
            binding.srl.setOnRefreshListener(new PlayListRefreshListener(this, binding));

            binding.srl.setOnLoadMoreListener(new PlayListRefreshListener(this, binding));
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh with zero delay starts a refresh at once, which fires the refresh listener.
        binding.srl.autoRefresh(0);
    }

    /**
     * 下拉刷新
     */
    void refreshPage(FragmentPlaylistBinding binding, RefreshLayout srl) {
        // Resetting the offset makes the next load-more continue from 31.
        page = 1;
        NetRequest request = new NetRequest();
        request.url = stringDecrypt("", 22) + page + stringDecrypt("", 22) + id;
        request.addHeader(stringDecrypt("", 22), WebSettings.getDefaultUserAgent(requireContext()));
        PlayListCallback callback = new PlayListCallback(this, binding);
        try {
            request.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }
    }

    /**
     * 上拉加载
     */
    void loadMorePage(FragmentPlaylistBinding binding, RefreshLayout refreshArgs) {
        // The offset advances before the request is sent. For example, 1 becomes 31 and then 61.
        page = page + 30;
        NetRequest request = new NetRequest();
        request.url = stringDecrypt("", 22) + page + stringDecrypt("", 22) + id;
        request.addHeader(stringDecrypt("", 22), WebSettings.getDefaultUserAgent(requireContext()));
        PlayListLoadMoreCallback callback = new PlayListLoadMoreCallback(this, binding);
        try {
            request.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }
    }

    // Accessors used by the response callbacks
    public static ArrayList<HashMap<String, Object>> getListmap(PlayListFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(PlayListFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
        fragment.listmap = listmap;
    }

    public static void setListmap1(PlayListFragment fragment, ArrayList<HashMap<String, Object>> listmap1) {
        fragment.listmap1 = listmap1;
    }

    public static ArrayList<HashMap<String, Object>> getListmap1(PlayListFragment fragment) {
        return fragment.listmap1;
    }

    /**
     * Each hex pair is mapped through the table to one byte, and the first byte is XORed with 18.
     * Each later byte is XORed with its predecessor and with 28 ^ key; for example, key 22 gives
     * 10. Any exception returns an empty string.
     */
    public static String stringDecrypt(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            String table = "";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((table.indexOf(chars[i * 2]) << 4) | table.indexOf(chars[i * 2 + 1]));
            }
            byte k = (byte) (28 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 18);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ k);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
