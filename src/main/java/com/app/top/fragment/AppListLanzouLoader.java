/*
 * Scrapes a page response for request parameters and then posts them to fetch an app list, with
 * separate behaviour for a first load (mode 0) and for any other mode. In mode 0 the loader cuts a
 * segment out of the page text, stores several extracted values on the fragment through its static
 * setters, turns folder entries into maps appended to the fragment's list, and then posts the
 * stored values. The post goes to an address derived from the fragment's URL and carries the
 * device's default user agent. Other modes skip the extraction and post whatever values the
 * fragment already holds, such as those a mode-0 pass stored. Replies go to LanzouListCallback or
 * LanzouLoadMoreCallback, and failures close the refresh or load-more as failed.
 */
package com.app.top.fragment;

import android.view.View;
import android.webkit.WebSettings;

import com.valdeno.top.databinding.FragmentAppListBinding;
import com.valdeno.top.utils.ResponseCallback;
import com.bumptech.glide.AppUtils;

import java.util.HashMap;

import api.ApiClientHolder;
import http.NetRequest;

/**
 * Callback whose behaviour depends on mode. Mode 0 parses the response into the fragment's fields
 * and enqueues LanzouListCallback. Any other mode enqueues LanzouLoadMoreCallback using the
 * fields already stored. onError ends the refresh (mode 0) or the load-more as failed.
 */
public final class AppListLanzouLoader extends ResponseCallback {
    public final FragmentAppListBinding binding;
    public final AppListLanzouFragment fragment;
    /**
     * Fixed at construction; fetchAppList and onError both switch on it, treating 0 as the first
     * load and every other value as load-more.
     */
    public final int mode;

    public AppListLanzouLoader(AppListLanzouFragment appListLanzouFragment, FragmentAppListBinding fragmentAppListBinding, int i) {
        super(1);
        mode = i;
        fragment = appListLanzouFragment;
        binding = fragmentAppListBinding;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeHexXorA(String hexString) {
        try {
            // An odd trailing character is ignored. An empty input gives length 0, so touching
            // buffer[0] throws and the catch returns an empty result. Only lowercase hex digits
            // are found by indexOf; any other character yields -1, which sets every bit of that
            // byte.
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2])) << 4) | ("0123456789abcdef".indexOf(hexChars[(i * 2) + 1])));
            }
            byte keyByte = (byte) 'W';
            // Decoding must run left to right, because each output byte is the previous output
            // byte XOR the input byte XOR the key, and the first byte uses its own constant
            // instead. Example: inputs {0x33, 0x57} give 0x33^0x33 = 0x00, then 0x00 ^ (0x57 ^
            // 0x57) = 0x00.
            byte prev = (byte) (buffer[0] ^ 0x33);
            buffer[0] = prev;
            for (int i2 = 1; i2 < len; i2++) {
                prev = (byte) (prev ^ (buffer[i2] ^ keyByte));
                buffer[i2] = prev;
            }
            // Malformed UTF-8 sequences are replaced rather than thrown, so in practice the catch
            // is reached mainly through short or empty input.
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeXorHex(String cipherText) {
        try {
            // Same layout as decodeHexXorA, but with a different first-byte constant and chained
            // key, so text encoded for one method does not decode with the other.
            int len = cipherText.length() / 2;
            char[] hex = cipherText.toCharArray();
            byte[] res = new byte[len];
            for (int i = 0; i < len; i++) {
                res[i] = (byte) (("0123456789abcdef".indexOf(hex[i*2]) << 4) | "0123456789abcdef".indexOf(hex[i*2+1]));
            }
            byte x = (byte) '}';
            byte p = (byte) (res[0] ^ 0x5D);
            res[0] = p;
            for (int i = 1; i < len; i++) {
                p = (byte) (p ^ (res[i] ^ x));
                res[i] = p;
            }
            return new String(res, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Receives the raw response body from onSuccess. Every value is located with
     * AppUtils.textBetween, using a start marker and an end marker.
     */
    public final void fetchAppList(String result) {
        switch (mode) {
            case 0:
                try {
                    // The requireContext result is discarded. It throws IllegalStateException if
                    // the fragment is no longer attached, and the outer catch turns that into
                    // onError instead of running the request.
                    fragment.requireContext();
                    // Most of the single-step fields below are read from this smaller segment
                    // rather than from the whole response.
                    String sub = AppUtils.textBetween(result, decodeXorHex("3b6e66706a607b7c333b727874307c2f"), decodeXorHex("b40e77050265"));
                    fragment.requireContext();
                    AppListLanzouFragment.setType(fragment, AppUtils.textBetween(sub, decodeXorHex("7a36692260"), decodeXorHex("71")));
                    fragment.requireContext();
                    AppListLanzouFragment.setFolderId(fragment, AppUtils.textBetween(sub, decodeXorHex("7a3c72703e60"), decodeXorHex("71")));
                    fragment.requireContext();
                    AppListLanzouFragment.setUserId(fragment, AppUtils.textBetween(sub, decodeXorHex("7a2f61703e6060"), decodeXorHex("7a76")));
                    fragment.requireContext();
                    fragment.requireContext();
                    // Page, title and key are found in two steps. A token read from the segment,
                    // joined with a fixed suffix, becomes the start marker for a second search
                    // over the full response.
                    AppListLanzouFragment.setPage(fragment, AppUtils.textBetween(result, AppUtils.textBetween(sub, decodeXorHex("7a2a6a3d60"), decodeXorHex("71")) + decodeXorHex("7d60"), decodeXorHex("66")));
                    fragment.requireContext();
                    AppListLanzouFragment.setReply(fragment, AppUtils.textBetween(sub, decodeXorHex("7a286a682a6060"), decodeXorHex("7a76")));
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListLanzouFragment.setTitle(fragment, AppUtils.textBetween(result, AppUtils.textBetween(sub, decodeXorHex("7a2e2e60"), decodeXorHex("71")) + decodeXorHex("7d60607a"), decodeXorHex("7a")));
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListLanzouFragment.setKey(fragment, AppUtils.textBetween(result, AppUtils.textBetween(sub, decodeXorHex("7a313160"), decodeXorHex("71")) + decodeXorHex("7d60607a"), decodeXorHex("7a")));
                    fragment.requireContext();
                    AppListLanzouFragment.setUpUrl(fragment, AppUtils.textBetween(sub, decodeXorHex("7a2f782a60"), decodeXorHex("71")));
                    // This inner try means a failure while reading folders is only logged. The
                    // list request below is still sent with the parameters already stored.
                    try {
                        if (result.contains(decodeXorHex("612570622b3e72706f7d33623272672530726763747e757c6a2d61"))) {
                            String flist = AppUtils.textBetween(AppUtils.textBetween(result, decodeXorHex("612570622b3470246239747e757c6a2d61"), ""), decodeXorHex("612570622b3e72706f7d33623272672530726763747e757c6a2d61"), "");
                            // String.split treats the decoded marker as a regular expression, not
                            // as literal text.
                            String[] flistSplit = flist.split(decodeXorHex("612570622b3e72706f7d33623272672530726763747e757c6a2d61"));
                            if (flistSplit.length != 0) {
                                for (String itemStr : flistSplit) {
                                    // Each piece becomes a map with three values cut from that
                                    // piece and a fourth entry whose value is the same for every
                                    // folder.
                                    HashMap hashMap = new HashMap();
                                    hashMap.put(decodeXorHex("347771"), AppUtils.textBetween(itemStr, decodeXorHex("3f7e7f7571686067667723327a6339"), decodeXorHex("74")));
                                    hashMap.put(decodeXorHex("337271754743707d"), AppUtils.textBetween(itemStr, decodeXorHex("612570622b3e72706f7d336239727874767271753a61"), decodeXorHex("61257062")));
                                    hashMap.put(decodeXorHex("3470"), AppUtils.textBetween(itemStr, decodeXorHex("61203c35676a7e2662"), decodeXorHex("7f")));
                                    hashMap.put(decodeXorHex("29607975"), decodeXorHex("ba1846211f412004473f066a100d6c1e22702e3c602c3a743d187b"));
                                    AppListLanzouFragment.getFolder(fragment).add(hashMap);
                                }
                                // After the loop, the fragment's entire folder collection is
                                // appended to the list map in one step.
                                AppListLanzouFragment.getListmap(fragment).addAll(AppListLanzouFragment.getFolder(fragment));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NetRequest httpRequest = ApiClientHolder.createRequest();
                    httpRequest.post = true;
                    // Only the part of the fragment's URL between two markers is kept. It is
                    // wrapped in a fixed prefix and a fixed path suffix to form the endpoint.
                    httpRequest.url = decodeXorHex("35617d79") + AppUtils.textBetween(AppListLanzouFragment.getUrl(fragment), decodeXorHex("35617d79"), decodeXorHex("7330717f3f")) + decodeXorHex("7330717f3f34727874757f606a797676642b236565");
                    // The WebView default user agent is read from the fragment's context, so that
                    // context must be available here.
                    httpRequest.addHeader(decodeXorHex("085b6b6a22115b7f7667"), WebSettings.getDefaultUserAgent(fragment.context));
                    // All eight form parameters come from the fragment's stored fields, in the
                    // same order in both branches.
                    httpRequest.addParam(decodeXorHex("3169"), AppListLanzouFragment.getType(fragment));
                    httpRequest.addParam(decodeXorHex("3b7270"), AppListLanzouFragment.getFolderId(fragment));
                    httpRequest.addParam(decodeXorHex("286170"), AppListLanzouFragment.getUserId(fragment));
                    httpRequest.addParam(decodeXorHex("2d6a"), AppListLanzouFragment.getPage(fragment));
                    httpRequest.addParam(decodeXorHex("2f6a68"), AppListLanzouFragment.getReply(fragment));
                    httpRequest.addParam(decodeXorHex("29"), AppListLanzouFragment.getTitle(fragment));
                    httpRequest.addParam(decodeXorHex("36"), AppListLanzouFragment.getKey(fragment));
                    httpRequest.addParam(decodeXorHex("2878"), AppListLanzouFragment.getUpUrl(fragment));
                    // The request is asynchronous, so this method returns before any response.
                    // LanzouListCallback receives this loader.
                    httpRequest.build().enqueue(new LanzouListCallback(this));
                    // Both the try and the catch paths return, so control never falls through into
                    // the default branch.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    onError();
                    return;
                }
            default:
                try {
                    fragment.requireContext();
                    // The extracted text is discarded. This branch sends only the values the
                    // fragment already holds.
                    AppUtils.textBetween(result, decodeHexXorA("55444c5a404a5156191158525e1a5605"), decodeHexXorA("da245d2f284f"));
                    NetRequest httpRequest = ApiClientHolder.createRequest();
                    httpRequest.post = true;
                    httpRequest.url = decodeHexXorA("5b4b5753") + AppUtils.textBetween(AppListLanzouFragment.getUrl(fragment), decodeHexXorA("5b4b5753"), decodeHexXorA("1d1a5b5515")) + decodeHexXorA("1d1a5b55151e58525e5f554a40535c5c4e01094f4f");
                    httpRequest.addHeader(decodeHexXorA("66714140083b71555c4d"), WebSettings.getDefaultUserAgent(fragment.context));
                    httpRequest.addParam(decodeHexXorA("5f43"), AppListLanzouFragment.getType(fragment));
                    httpRequest.addParam(decodeHexXorA("55585a"), AppListLanzouFragment.getFolderId(fragment));
                    httpRequest.addParam(decodeHexXorA("464b5a"), AppListLanzouFragment.getUserId(fragment));
                    httpRequest.addParam(decodeHexXorA("4340"), AppListLanzouFragment.getPage(fragment));
                    httpRequest.addParam(decodeHexXorA("414042"), AppListLanzouFragment.getReply(fragment));
                    httpRequest.addParam(decodeHexXorA("47"), AppListLanzouFragment.getTitle(fragment));
                    httpRequest.addParam(decodeHexXorA("58"), AppListLanzouFragment.getKey(fragment));
                    httpRequest.addParam(decodeHexXorA("4652"), AppListLanzouFragment.getUpUrl(fragment));
                    // Load-more replies go to a different callback from the one used for the first
                    // load.
                    httpRequest.build().enqueue(new LanzouLoadMoreCallback(this));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    onError();
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(int httpCode, Object obj) {
        switch (mode) {
            case 0:
                fetchAppList((String) obj);
                return;
            default:
                fetchAppList((String) obj);
                return;
        }
    }

    @Override
    public final void onError() {
        // Mode 0 ends the refresh as failed and swaps the list for the alternate layout. Other
        // modes end the load-more as failed.
        switch (mode) {
            case 0:
                binding.srl.finishRefresh(false);
                binding.layout.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.GONE);
                return;
            default:
                binding.srl.finishLoadMore(false);
                return;
        }
    }
}
