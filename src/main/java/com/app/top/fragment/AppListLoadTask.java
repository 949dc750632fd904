/*
 * Turns a fetched response string into fields on an AppListFragment and sends them in a follow-up
 * POST. With taskId 0, textBetween lookups on the response set type, folder id, user id, page,
 * reply, title, key and upUrl on the fragment, add any folder entries to its list, and enqueue the
 * request with AppListCallback. Any other id reuses the fields already on the fragment and
 * enqueues AppListLoadMoreCallback. Every text constant is produced at run time by one of two hex
 * decoders.
 */
package com.app.top.fragment;

import android.view.View;
import android.webkit.WebSettings;

import com.bumptech.glide.AppUtils;
import com.valdeno.top.databinding.FragmentAppListBinding;
import com.valdeno.top.utils.ResponseCallback;
import api.ApiClientHolder;
import http.NetRequest;

import java.util.HashMap;

public final class AppListLoadTask extends ResponseCallback {


    /**
     * 0 selects the first-load path, which ends as a refresh, and any other value selects the
     * load-more path; the same value picks the branch in onError.
     */
    public final int taskId;

    /**
     * Binds the task to one fragment and binding; the id is final, so the load path cannot change
     * after construction.
     */
    public AppListLoadTask(AppListFragment fragment,
                           FragmentAppListBinding binding, int id) {
        super(1);
        this.taskId = id;

        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(int statusCode, Object responseData) {
        // The cast assumes the callback delivers a String; any other type throws
        // ClassCastException here, outside the try blocks in loadApps.
        String responseString = (String) responseData;
        loadApps(responseString);
    }

    /**
     * Fragment whose fields this task writes and reads; the callbacks are given this task rather
     * than the fragment.
     */
    public final AppListFragment fragment;

    /**
     * Binding whose refresh layout, placeholder layout and list onError updates.
     */
    public final FragmentAppListBinding binding;



    /**
     * Task 0 ends the refresh as failed, shows the placeholder layout and hides the list. Other ids
     * end the load-more as failed.
     */
    @Override
    public void onError() {
        switch (taskId) {
            case 0: {
                binding.srl.finishRefresh(false);
                binding.layout.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.GONE);
            } break;
            default: {
                binding.srl.finishLoadMore(false);
            } break;
        }
    }

    /**
     * Runs synchronously up to enqueue; its outcome reaches the UI only through the callbacks or
     * onError.
     */
    public void loadApps(String responseData) {
        switch (taskId) {
            case 0: {
                try {
                    String response = responseData;
                    // requireContext throws IllegalStateException when the fragment is detached;
                    // the result is discarded, so these calls only stop the parsing, and the outer
                    // catch turns that into onError.
                    fragment.requireContext();
                    final String[] arr = {
                            decodeXorHex("7a161e08121803044b430a000c480457"),
                            decodeXorHex("f5760f7d7a1d")
                    };
                    // From here on, responseData holds the derived value while response keeps the
                    // original response. Later calls take one or the other, so this line must run
                    // before every call that reads responseData.
                    responseData = AppUtils.textBetween(response, arr[0], arr[1]);
                    fragment.requireContext();
                    // Each setter stores a textBetween result on the fragment; the request below
                    // reads them back through getters, so every setter must run before the request
                    // is built.
                    AppListFragment.setType(fragment,
                            AppUtils.textBetween(
                                    responseData,
                                    decodeXorHex("3b4e115a18"),
                                    decodeXorHex("30")
                            )
                    );
                    fragment.requireContext();
                    AppListFragment.setFolderId(fragment,
                            AppUtils.textBetween(
                                    responseData,
                                    decodeXorHex("3b440a084618"),
                                    decodeXorHex("30")
                            )
                    );
                    fragment.requireContext();
                    AppListFragment.setUserId(fragment,
                            AppUtils.textBetween(
                                    responseData,
                                    decodeXorHex("3b571908461818"),
                                    decodeXorHex("3b0e")
                            )
                    );
                    fragment.requireContext();


                    fragment.requireContext();
                    // The text searched for in response is itself built from responseData plus a fixed
                    // suffix. Title and key below follow the same pattern.
                    AppListFragment.setPage(fragment,
                            AppUtils.textBetween(
                                    response,
                                    AppUtils.textBetween(
                                            responseData,
                                            decodeXorHex("3b52124518"),
                                            decodeXorHex("30")
                                    ) + decodeXorHex("3c18"),
                                    decodeXorHex("27")
                            )
                    );
                    fragment.requireContext();
                    AppListFragment.setReply(fragment,
                            AppUtils.textBetween(
                                    responseData,
                                    decodeXorHex("3b501210521818"),
                                    decodeXorHex("3b0e")
                            )
                    );
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListFragment.setTitle(fragment,
                            AppUtils.textBetween(
                                    response,
                                    AppUtils.textBetween(
                                            responseData,
                                            decodeXorHex("3b565618"),
                                            decodeXorHex("30")
                                    ) + decodeXorHex("3c181802"),
                                    decodeXorHex("3b")
                            )
                    );
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListFragment.setKey(fragment,
                            AppUtils.textBetween(
                                    response,
                                    AppUtils.textBetween(
                                            responseData,
                                            decodeXorHex("3b494918"),
                                            decodeXorHex("30")
                                    ) + decodeXorHex("3c181802"),
                                    decodeXorHex("3b")
                            )
                    );
                    fragment.requireContext();
                    AppListFragment.setUpUrl(fragment,
                            AppUtils.textBetween(
                                    responseData,
                                    decodeXorHex("3b57005218"),
                                    decodeXorHex("30")
                            )
                    );
                    // Folder parsing has its own try, so a failure there is only logged and the
                    // POST below is still sent with the fields already set.
                    try {
                        if (response.contains(decodeXorHex("205d081a53460a0817054b1a4a0a1f5d480a1f1b0c060d04125519"))) {
                            final String[] arr2 = {
                                    response,
                                    decodeXorHex("205d081a534c085c1a410c060d04125519"),
                                    ""
                            };
                            final String result = AppUtils.textBetween(arr2[0], arr2[1], arr2[2]);
                            final String[] arr3 = {
                                    result,
                                    decodeXorHex("205d081a53460a0817054b1a4a0a1f5d480a1f1b0c060d04125519"),
                                    ""
                            };
                            // The extracted block is split on the same marker that the contains
                            // check looks for, giving one item per folder entry.
                            String[] temp = AppUtils.textBetween(arr3[0], arr3[1], arr3[2]).split(decodeXorHex("205d081a53460a0817054b1a4a0a1f5d480a1f1b0c060d04125519"));

                            // split returns an empty array when the text holds only separators;
                            // then nothing is added to folder or listmap.
                            if (temp.length != 0) {
                                for (final String item : temp) {
                                    // Each entry map gets four keys: three textBetween results
                                    // taken from the item, and one fixed decoded value.
                                    HashMap map = new HashMap<>();
                                    String s1 = decodeXorHex("750f09");
                                    final String[] arr10 = {
                                            item,
                                            decodeXorHex("7e06070d0910181f1e0f5b4a021b41"),
                                            decodeXorHex("35")
                                    };
                                    map.put(s1, AppUtils.textBetween(arr10[0], arr10[1], arr10[2]));
                                    String s2 = decodeXorHex("720a090d3f3b0805");

                                    final String[] arr11 = {
                                            item,
                                            decodeXorHex("205d081a53460a0817054b1a410a000c0e0a090d4219"),
                                            decodeXorHex("205d081a")
                                    };
                                    map.put(s2, AppUtils.textBetween(arr11[0], arr11[1], arr11[2]));
                                    String s3 = decodeXorHex("7508");
                                    final String[] arr12 = {
                                            item,
                                            decodeXorHex("2058444d1f12065e1a"),
                                            decodeXorHex("3e")
                                    };
                                    map.put(s3, AppUtils.textBetween(arr12[0], arr12[1], arr12[2]));
                                    map.put(decodeXorHex("6818010d"), decodeXorHex("fb603e596739587c3f477e12687514665a0856441854420c456003"));
                                    AppListFragment.getFolder(fragment).add(map);
                                }
                                // The whole folder list is appended to listmap once, after the
                                // loop.
                                AppListFragment.getListmap(fragment).addAll(AppListFragment.getFolder(fragment));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The POST goes to a URL made of a decoded prefix, the part of the fragment's
                    // url that textBetween finds, and a decoded suffix, with the WebView default
                    // user agent sent as a header.
                    NetRequest request = ApiClientHolder.createRequest();
                    request.post = true;
                    request.url = decodeXorHex("74190501") + AppUtils.textBetween(AppListFragment.getUrl(fragment), decodeXorHex("74190501"), decodeXorHex("3248090747")) + decodeXorHex("32480907474c0a000c0d071812010e0e1c535b1d1d");
                    request.addHeader(decodeXorHex("492313125a6923070e1f"), WebSettings.getDefaultUserAgent(fragment.context));
                    request.addParam(decodeXorHex("7011"), AppListFragment.getType(fragment));
                    request.addParam(decodeXorHex("7a0a08"), AppListFragment.getFolderId(fragment));
                    request.addParam(decodeXorHex("691908"), AppListFragment.getUserId(fragment));
                    request.addParam(decodeXorHex("6c12"), AppListFragment.getPage(fragment));
                    request.addParam(decodeXorHex("6e1210"), AppListFragment.getReply(fragment));
                    request.addParam(decodeXorHex("68"), AppListFragment.getTitle(fragment));
                    request.addParam(decodeXorHex("77"), AppListFragment.getKey(fragment));
                    request.addParam(decodeXorHex("6900"), AppListFragment.getUpUrl(fragment));
                    // enqueue sends asynchronously, and AppListCallback receives this task.
                    request.build().enqueue(new AppListCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    onError();
                }
            } break;
            // This branch sets no fragment fields. It sends whatever type, folder, user, page,
            // reply, title, key and upUrl values an earlier run left on the fragment, using the
            // other decoder and AppListLoadMoreCallback.
            default: {
                try {
                    // Throws when the fragment is detached, which the catch below turns into
                    // finishLoadMore(false) through onError.
                    fragment.requireContext();

                    final String[] arr = {
                            responseData,
                            decodeHexKey19("3700081e040e15125d551c161a5e1241"),
                            decodeHexKey19("b860196b6c0b")
                    };
                    AppUtils.textBetween(arr[0], arr[1], arr[2]);
                    NetRequest request = ApiClientHolder.createRequest();
                    request.post = true;
                    // Built the same way as the first-load request, but every constant comes from
                    // decodeHexKey19.
                    request.url = decodeHexKey19("390f1317") + AppUtils.textBetween(AppListFragment.getUrl(fragment), decodeHexKey19("390f1317"), decodeHexKey19("7f5e1f1151")) + decodeHexKey19("7f5e1f11515a1c161a1b110e041718180a454d0b0b");
                    request.addHeader(decodeHexKey19("043505044c7f35111809"), WebSettings.getDefaultUserAgent(fragment.context));
                    request.addParam(decodeHexKey19("3d07"), AppListFragment.getType(fragment));
                    request.addParam(decodeHexKey19("371c1e"), AppListFragment.getFolderId(fragment));
                    request.addParam(decodeHexKey19("240f1e"), AppListFragment.getUserId(fragment));
                    request.addParam(decodeHexKey19("2104"), AppListFragment.getPage(fragment));
                    request.addParam(decodeHexKey19("230406"), AppListFragment.getReply(fragment));
                    request.addParam(decodeHexKey19("25"), AppListFragment.getTitle(fragment));
                    request.addParam(decodeHexKey19("3a"), AppListFragment.getKey(fragment));
                    request.addParam(decodeHexKey19("2416"), AppListFragment.getUpUrl(fragment));
                    // AppListLoadMoreCallback is given this task in place of AppListCallback.
                    request.build().enqueue(new AppListLoadMoreCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    onError();
                }
            } break;
        }
    }

    /**
     * Decodes a hex string with key 19: each pair of hex digits becomes a byte, the first byte is
     * XORed with 0x51, and each later byte becomes the previous decoded byte XOR the raw byte XOR
     * 19. The bytes are then read as UTF-8.
     */
    public static String decodeHexKey19(String hexStr) {
        try {
            // An odd trailing digit is ignored; an empty string makes data[0] throw, and the catch
            // then returns an empty string.
            int len = hexStr.length() / 2;
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                // Only lowercase hex digits map to 0 to 15 through indexOf; any other character
                // gives -1.
                data[i] = (byte) ((("0123456789abcdef".indexOf(hexStr.toCharArray()[i * 2]) << 4) | "0123456789abcdef".indexOf(hexStr.toCharArray()[i * 2 + 1])));
            }
            char key = (char)19;
            byte prev = (byte) (data[0] ^ 0x51);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                // Because each byte is chained on prev, every output byte depends on all earlier
                // ones, so one changed input byte changes every byte after it.
                prev = (byte) (prev ^ data[i] ^ (byte)key);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme as decodeHexKey19, with first-byte mask 0x1c and key 5. Example: "7d00" gives
     * 0x7d^0x1c = 0x61, then 0x61^0x00^0x05 = 0x64, which is the UTF-8 text "ad".
     */
    public static String decodeXorHex(String hexStr) {
        try {
            int len = hexStr.length() / 2;
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) ((("0123456789abcdef".indexOf(hexStr.toCharArray()[i * 2]) << 4) | "0123456789abcdef".indexOf(hexStr.toCharArray()[i * 2 + 1])));
            }
            char key = (char)5;
            byte prev = (byte) (data[0] ^ 0x1c);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ (byte)key);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
