/*
 * Fragment that loads a playlist page the first time it is lazily shown: lazyLoad shows a loading
 * indicator and calls getPlayList, which puts a fixed base before the given path, sends the
 * device's default WebView user agent as a header, and queues a request whose callback holds this
 * fragment. Its stringDecrypt uses the same hex-pair and chained XOR scheme as the music list
 * fragment but different constants, so encoded strings don't carry over between the classes.
 */
package com.valdeno.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentMusicTwoBinding;

import http.NetRequest;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding>{

    @Override
    public void lazyLoad() {
        com.bumptech.glide.AppUtils.showLoading(context);

        getPlayList(stringDecrypt("", 22));
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
    }

    /**
     * The argument is appended to the decoded base, so pass only the part that follows it.
     */
    public void getPlayList(String url){
        NetRequest netRequest = new NetRequest();
        netRequest.url = stringDecrypt("",22) +url;
        // getDefaultUserAgent needs a valid context, so this runs only while the fragment is
        // attached.
        netRequest.addHeader(stringDecrypt("", 22), WebSettings.getDefaultUserAgent(context));

        MusicListLoadCallback callback = new MusicListLoadCallback(this);
        try {
            netRequest.build().enqueue(callback);
        } catch (IllegalArgumentException e) {
            // A URL that is not http(s) (a hidden one decodes to "") fails at once: the failure hook runs.
            callback.onError();
        }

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

            // This class's own key and first-byte constants; the decoding loop itself matches the
            // music list fragment.
            offset = (byte)(offset^(byte)0x28);
            bArray[0] = (byte)(bArray[0]^(byte)0x73);
            for (int i = 1; i < bArrayLength; i++) {
                bArray[i] = (byte)(bArray[i]^bArray[i-1]^offset);
            }
            return new String(bArray,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
