/*
 * Fragment that, when first lazily shown, requests a set of playlist tags and hands the response
 * to a callback that fills the fragments and strings lists through the static accessors. Both
 * lists are created once and returned by reference, and this class never replaces or clears them,
 * so every reader sees the callback's changes. The request carries the device's default WebView
 * user agent as a header, and a URL that cannot be built fails straight into the callback's error
 * path.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentPlaylistAllBinding;

import java.util.ArrayList;

import http.NetRequest;

public class PlayListAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {


    /**
     * Both getters return this same instance, so changes made by the callback or any other holder
     * are shared.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();

    @Override
    public void lazyLoad() {
        getRcmTagList();
    }

    public ArrayList<String> getStrings(){
        return strings;
    }

    public ArrayList<Fragment> getFragments(){
        return fragments;
    }

    // Accessors used by the response callback
    public static ArrayList<String> getStrings(PlayListAllFragment fragment){
        return fragment.strings;
    }

    public static ArrayList<Fragment> getFragments(PlayListAllFragment fragment){
        return fragment.fragments;
    }

    /**
     * Shows the loading indicator before queuing, so the callback's success and error paths are
     * where it would be dismissed.
     */
    public void getRcmTagList(){
        com.bumptech.glide.AppUtils.showLoading(context);


        NetRequest netRequest = new NetRequest();
        netRequest.url = stringDecrypt("",16);
        // requireContext throws IllegalStateException when the fragment is detached, whereas
        // showLoading above receives the plain context field.
        netRequest.addHeader(stringDecrypt("",16), WebSettings.getDefaultUserAgent(requireContext()));

        PlayListAllCallback callback = new PlayListAllCallback(this);
        try {
            netRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistAllBinding binding, FragmentActivity activity) {
    }

    // 十六进制字符串解码后按异或链还原
    public static String stringDecrypt(String encryptStr,int offset){
        try {
            int bArrayLength = encryptStr.length()/2;
            char[] cArray = encryptStr.toCharArray();
            byte[] bArray = new byte[bArrayLength];
            for (int i = 0; i < bArrayLength; i++) {
                bArray[i] = (byte)("".indexOf(cArray[i<<1]) << 4 | "".indexOf(cArray[(i<<1)+1]));
            }

            // Key and first-byte constants specific to this class; strings encoded for the other
            // fragments decode differently here.
            offset = (byte)(offset^(byte)0x14);
            bArray[0] = (byte)(bArray[0]^(byte)0x3b);
            for (int i = 1; i < bArrayLength; i++) {
                bArray[i] = (byte)(bArray[i]^bArray[i-1]^offset);
            }
            // Names the charset used to turn the restored bytes into text; an unsupported name
            // throws, and the catch returns an empty string.
            return new String(bArray,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
