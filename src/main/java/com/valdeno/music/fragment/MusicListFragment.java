/*
 * Fragment that fills a song list from network requests: a keyword search with paging, a ranking
 * list by id, or a playlist by id. Each request is built by NetRequest and queued with a callback
 * object that holds this fragment and reads or replaces listmap through the static accessors.
 * searchSong resets pageNo and installs the refresh layout's load-more listener, and later pages
 * come through loadMoreSong into searchNextPage. The two id-based loaders switch load-more off.
 * stringDecrypt produces the fixed parts around each URL's variable pieces.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.music.activity.MusicDispatchCallback;
import com.valdeno.top.databinding.FragmentMusicListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.NetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {


    /**
     * Page index of the current search: searchSong sets it to 0 and each load-more adds 1 before
     * sending, so the first extra page asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Song rows as key/value maps; the setters swap in a new list object rather than copying into
     * this one, so code holding the old reference keeps the old rows.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    @Override
    public void lazyLoad() {

    }

    public void setListmap(ArrayList<HashMap<String,Object>> listmap){
        this.listmap = listmap;
    }

    public ArrayList<HashMap<String,Object>> getListmap(){
        return listmap;
    }

    // Accessors used by the response callbacks and click handlers
    public static ArrayList<HashMap<String,Object>> getListmap(MusicListFragment fragment){
        return fragment.listmap;
    }

    public static void setListmap(MusicListFragment fragment, ArrayList<HashMap<String,Object>> listmap){
        fragment.listmap = listmap;
    }

    // 供加载更多回调调用
    public static void loadMoreSong(MusicListFragment fragment, String searchStr, RefreshLayout refreshArgs){
        fragment.searchNextPage(searchStr, refreshArgs);
    }

    /**
     * Reached only through loadMoreSong; unlike searchSong it shows no loading indicator and
     * queues a different callback type.
     */
    private void searchNextPage(String searchStr, RefreshLayout refreshArgs){
        pageNo = pageNo+1;
        NetRequest searchRequest = new NetRequest(stringDecrypt("",105) +pageNo + stringDecrypt("",105) +searchStr + stringDecrypt("",105),null,null);
        MusicListLoadMoreCallback callback = new MusicListLoadMoreCallback(this);
        try {
            searchRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }
    }
    public void searchSong(String searchStr){
        com.bumptech.glide.AppUtils.showLoading(context);
        pageNo = 0;
        NetRequest searchRequest = new NetRequest(stringDecrypt("",105) +pageNo + stringDecrypt("",105) +searchStr + stringDecrypt("",105),null,null);
        MusicCallback callback = new MusicCallback(this);
        try {
            searchRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }

        // Load-more is turned on only for keyword searches, and the listener is given this
        // fragment and the search text so the next page repeats the same query.
        binding.srl.setEnableLoadMore(true);
        binding.srl.setOnLoadMoreListener(new MusicDispatchCallback(1,this,searchStr));
    }

    public void getBangList(String id){
        com.bumptech.glide.AppUtils.showLoading(context);
        NetRequest searchRequest = new NetRequest(stringDecrypt("",105) +id + stringDecrypt("",105),null,null);
        BangListCallback callback = new BangListCallback(this);
        try {
            searchRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }

        // Turns off the load-more that an earlier searchSong may have enabled on the same refresh
        // layout.
        binding.srl.setEnableLoadMore(false);

    }
    public void getMusicList(String id){
        com.bumptech.glide.AppUtils.showLoading(context);
        NetRequest searchRequest = new NetRequest(stringDecrypt("",105) +id + stringDecrypt("",105),null,null);
        MusicListRefreshCallback callback = new MusicListRefreshCallback(this);
        try {
            searchRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }

        // Same reason as in getBangList: a playlist loaded after a search must not keep paging
        // that search.
        binding.srl.setEnableLoadMore(false);

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicListBinding binding, FragmentActivity activity) {
        // A very large cache keeps row views alive instead of rebinding them when they scroll back
        // into view.
        binding.rv.setItemViewCacheSize(9999);
    }

    // 十六进制字符串解码后按异或链还原
    public static String stringDecrypt(String encryptStr,int offset){
        try {
            // Each pair of input characters becomes one byte: the first gives the high four bits
            // and the second the low four, each as its index in the lookup alphabet; an odd
            // trailing character is dropped.
            int bArrayLength = encryptStr.length()/2;
            char[] cArray = encryptStr.toCharArray();
            byte[] bArray = new byte[bArrayLength];
            for (int i = 0; i < bArrayLength; i++) {
                bArray[i] = (byte)("".indexOf(cArray[i<<1]) << 4 | "".indexOf(cArray[(i<<1)+1]));
            }

            // The key byte mixes the caller's offset with this class's constant, so the same input
            // gives different text for different offsets.
            offset = (byte)(offset^(byte)0x5e);
            // The first byte has no predecessor in the chain, so it gets a fixed mask instead.
            bArray[0] = (byte)(bArray[0]^(byte)0x3f);
            for (int i = 1; i < bArrayLength; i++) {
                // Works in place, so bArray[i-1] is already the decoded previous byte when byte i
                // is undone.
                bArray[i] = (byte)(bArray[i]^bArray[i-1]^offset);
            }
            return new String(bArray,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
