/*
 * Shows a paged, pull-to-refresh list fetched from one url, built like AppListFragment but with
 * its own refresh listener, loader type and decoding constants. Only the url goes through the
 * arguments bundle; onInitView restores it, wires the refresh layout and starts loading at once.
 * The static refresh and loadMore methods forward to private methods that each enqueue a request
 * carrying a decoded header name and the default user agent. Outside code reaches the private
 * lists and strings only through the static getters and setters.
 */
package com.app.top.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.NetRequest;

/**
 * @功能描述 软件列表内页
 *
 **/
public class AppListLanzouFragment extends BaseFragment<FragmentAppListBinding> {
    private String url;//请求列表用的链接
    private int position;//当前项

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown by the list; refreshList clears it and then adds appTop before the request is
     * sent.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * page holds a decimal page number as a string and is null until setPage is called.
     */
    private String title,
            page,
            key,
            type,
            userId,
            folderId,
            upUrl,
            reply;
    private ArrayList<HashMap<String, Object>> appTop = new ArrayList<>();//置顶文件list
    /**
     * map1 and listmap1 survive refreshes and are touched only through their static accessors.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    // The system recreates the page with this constructor and the arguments saved below.
    public AppListLanzouFragment() {
    }

    /**
     * Only the url is written to the arguments bundle, since onInitView reads nothing else from
     * it.
     */
    public AppListLanzouFragment( String url) {

        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity mActivity) {
        // requireArguments throws IllegalStateException when no bundle exists, so the empty
        // constructor relies on arguments being restored or set.
        url = requireArguments().getString("url");
        // Caches up to 9999 off-screen item views rather than recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // Pull-down and pull-up get separate listener objects of the same type, each holding this
        // fragment and binding.
        binding.srl.setOnRefreshListener(new AppListLanzouRefreshListener(this, binding));
        binding.srl.setOnLoadMoreListener(new AppListLanzouRefreshListener(this, binding));
        // Triggers a refresh with zero delay through the listener registered above.
        binding.srl.autoRefresh(0);
        // Built with 1, where AppListFragment builds the same listener type with 0.
        binding.sx.setOnClickListener(new AppListClickListener(binding,1));
    }

    @Override
    public void lazyLoad() {

    }

    // 清空列表并放入置顶项后重新请求
    private void refreshList(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        // Clearing first means a repeated refresh replaces the old rows instead of appending to
        // them.
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(appTop);
        try {
            NetRequest request = new NetRequest();
            request.url = url;
            // The header name is decoded with key 80 and the value is the default WebView user
            // agent.
            request.addHeader(stringDecrypt("", 80),
                    WebSettings.getDefaultUserAgent(context));
            // The request is asynchronous; the loader is built with 0 here and with 1 in
            // loadNextPage.
            request.build().enqueue(new AppListLanzouLoader(this, binding, 0));
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.finishRefresh(false);
            binding.layout.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.GONE);
        }
    }

    // 页码加一后请求下一页
    private void loadNextPage(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // For example page "7" becomes "8". A null or non-numeric page throws and ends
            // load-more as failed; the increment is done before the request, so a later failure
            // leaves page advanced.
            page = String.valueOf(Integer.parseInt(page) + 1);
            NetRequest request = new NetRequest();
            request.url = url;
            request.addHeader(stringDecrypt("", 80),
                    WebSettings.getDefaultUserAgent(requireContext()));
            request.build().enqueue(new AppListLanzouLoader(this, binding, 1));
        } catch (Exception e) {
            // Only the load-more indicator is stopped here; the rows already shown stay visible.
            e.printStackTrace();
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Hides the prompt layout and asks the refresh layout for a new automatic refresh.
     */
    public static void onRetryClick(FragmentAppListBinding binding, View view) {
        hideLayoutAndRefresh(binding, view);
    }

    /**
     * Hands out the fragment's own folder list, so a caller's changes land here.
     */
    public static ArrayList getFolder(AppListLanzouFragment fragment) {
        return fragment.folder;
    }

    public static void setKey(AppListLanzouFragment fragment, String key) {
        fragment.key = key;
    }

    public static void setUpUrl(AppListLanzouFragment fragment, String upUrl) {
        fragment.upUrl = upUrl;
    }

    public static void setReply(AppListLanzouFragment fragment, String reply) {
        fragment.reply = reply;
    }

    public static void setFolderId(AppListLanzouFragment fragment, String folderId) {
        fragment.folderId = folderId;
    }

    public static String getType(AppListLanzouFragment fragment) {
        return fragment.type;
    }

    public static ArrayList getListmap(AppListLanzouFragment fragment) {
        return fragment.listmap;
    }

    public static String getPage(AppListLanzouFragment fragment) {
        return fragment.page;
    }

    public static void setListmap1(AppListLanzouFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }

    public static void setUserId(AppListLanzouFragment fragment, String userId) {
        fragment.userId = userId;
    }

    public static String getKey(AppListLanzouFragment fragment) {
        return fragment.key;
    }

    public static HashMap getMap1(AppListLanzouFragment fragment) {
        return fragment.map1;
    }

    public static void setType(AppListLanzouFragment fragment, String type) {
        fragment.type = type;
    }

    public static void setMap(AppListLanzouFragment fragment, HashMap map) {
        fragment.map = map;
    }

    public static String getReply(AppListLanzouFragment fragment) {
        return fragment.reply;
    }

    /**
     * Static entry point to the private refreshList for code that holds only the fragment.
     */
    public static void refresh(AppListLanzouFragment fragment, FragmentAppListBinding binding,
            RefreshLayout layout) {
        fragment.refreshList(binding, layout);
    }

    public static String getTitle(AppListLanzouFragment fragment) {
        return fragment.title;
    }

    public static void setTitle(AppListLanzouFragment fragment, String title) {
        fragment.title = title;
    }

    public static String getFolderId(AppListLanzouFragment fragment) {
        return fragment.folderId;
    }

    public static HashMap getMap(AppListLanzouFragment fragment) {
        return fragment.map;
    }

    public static void setPage(AppListLanzouFragment fragment, String page) {
        fragment.page = page;
    }

    public static String getUserId(AppListLanzouFragment fragment) {
        return fragment.userId;
    }

    public static void setList(AppListLanzouFragment fragment, ArrayList list) {
        fragment.list = list;
    }

    public static String getUpUrl(AppListLanzouFragment fragment) {
        return fragment.upUrl;
    }

    public static void setMap1(AppListLanzouFragment fragment, HashMap map1) {
        fragment.map1 = map1;
    }

    /**
     * Static entry point to the private loadNextPage.
     */
    public static void loadMore(AppListLanzouFragment fragment, FragmentAppListBinding binding,
            RefreshLayout refreshLayout) {
        fragment.loadNextPage(binding, refreshLayout);
    }

    public static ArrayList getList(AppListLanzouFragment fragment) {
        return fragment.list;
    }

    public static String getUrl(AppListLanzouFragment fragment) {
        return fragment.url;
    }

    public static ArrayList getListmap1(AppListLanzouFragment fragment) {
        return fragment.listmap1;
    }

    private static void hideLayoutAndRefresh(FragmentAppListBinding binding, View v) {
        binding.layout.setVisibility(View.GONE); // 隐藏提示布局
        binding.srl.autoRefresh(); // 重新加载数据
    }

    // 十六进制解码后按异或链还原字符串
    public static String stringDecrypt(String data, int key) {
        try {
            // Two characters make one byte, so an odd last character is ignored.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];//每两个字符对应一个字节
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(chars[index]) << 4;
                // The first character's position in the lookup string fills the high four bits and
                // the second's the low four bits.
                bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            // With key 80 the mask is 80 ^ 0x70 = 0x20.
            byte mask = (byte) (key ^ 0x70);
            // Unlike AppListFragment, the first byte is XORed with 0x46 before the chain starts.
            byte prev = (byte) (bytes[0] ^ 0x46);
            bytes[0] = prev;
            // Each byte becomes the previous result XOR the current byte XOR the mask, so the loop
            // has to run in order.
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
