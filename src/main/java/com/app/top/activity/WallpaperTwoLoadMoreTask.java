/*
 * Handles a successful load-more response for WallpaperTwoActivity. It parses the JSON into the
 * activity's map, narrows it to a nested object, and stores that page as listmap. The page is then
 * appended to listmap1, the list the refresh task gives the adapter. The role of the two lists is
 * the reverse of the search screen: here listmap holds only the latest page.
 */
package com.app.top.activity;

import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperTwoLoadMoreTask extends ResponseCallback {
    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String xorCipherHex) {
        try {
            // An odd final hex digit is ignored.
            int len = xorCipherHex.length() / 2;
            String characters = "0123456789abcdef";
            char[] charArray = xorCipherHex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                // Only lowercase hex digits map to values; others give -1.
                int h1 = characters.indexOf(charArray[pos]);
                int h2 = characters.indexOf(charArray[pos + 1]);
                bytes[i] = (byte) ((h1 << 4) | h2);
            }
            byte key = 53;
            // The decoding uses key 53 and first-byte constant 0x45, each later byte chained to
            // the decoded byte before it.
            bytes[0] = (byte) (bytes[0] ^ 0x45);
            for (int j = 1; j < len; j++) {
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
  public void onSuccess(int arg, Object resultData) {
        String res = (String) resultData;
        // The load-more indicator closes before parsing, so it closes even on a bad response.
        activity.binding.srl.finishLoadMore(true);
        try {
            Type responseType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(res, responseType));
            Type dataType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            // The nested value is turned back into JSON so it can be parsed again as a typed
            // HashMap.
            String dataJson = new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("372223")));
            WallpaperTwoActivity.setMap(activity, new Gson().fromJson(dataJson, dataType));
            Type listType = new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType();
            String listJson = new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("33262233283f3738")));
            WallpaperTwoActivity.setListmap(activity, new Gson().fromJson(listJson, listType));
            // The page is appended to listmap1, the list the adapter displays. If the key is
            // missing, listmap is null and addAll throws a NullPointerException that is caught
            // below.
            WallpaperTwoActivity.getListmap1(activity).addAll(WallpaperTwoActivity.getListmap(activity));
            // This throws when no refresh has installed an adapter, and the catch below absorbs
            // it.
            Objects.requireNonNull(activity.binding.rv.getAdapter());
            // The start position is the grown size minus the page size. For 12 old and 6 new items
            // it is 18 minus 6, so 12, with count 6.
            activity.binding.rv.getAdapter().notifyItemRangeInserted(WallpaperTwoActivity.getListmap1(activity).size() - WallpaperTwoActivity.getListmap(activity).size(), WallpaperTwoActivity.getListmap(activity).size());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
  public void onError() {
        // On failure only the indicator is closed, with a failure flag.
        activity.binding.srl.finishLoadMore(false);
    }

    public WallpaperTwoLoadMoreTask(WallpaperTwoActivity target) {
        super(1);
        this.activity = target;
    }
    public final WallpaperTwoActivity activity;
}
