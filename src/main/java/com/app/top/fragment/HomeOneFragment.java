/*
 * Builds the first home page from the shared config map in StartActivity.peizhi: a banner of
 * ConfigHolder items, notice text, cards whose clicks can open BrowserActivity, and a network
 * request answered through HomeOneDataHandler. onInitView fills the title, the notice and the
 * feedback listener. lazyLoad then reads the banner list, wires the two cards and sends the
 * request. Every key, URL, title and extra name comes from stringDecrypt with seed 85. The private
 * launch methods are reached through the static wrappers at the end, which take the fragment
 * explicitly.
 */
package com.app.top.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valdeno.music.activity.ToolClickListener;
import com.valdeno.top.StartActivity;
import com.app.top.activity.BrowserActivity;
import com.valdeno.top.adapter.BannerAdapter;
import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentHomeOneBinding;
import com.valdeno.top.utils.ConfigHolder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    /**
     * Sends one request to the decoded URL and passes this fragment to HomeOneDataHandler;
     * lazyLoad calls it last, after the banner and cards are set up.
     */
    private void getDayNew() {
        String url = stringDecrypt("", 85);
        try {
            new http.NetRequest(url, null, null).build().enqueue(new HomeOneDataHandler(this));
        } catch (IllegalArgumentException e) {
            // A URL the request layer cannot send fails like a failed request.
            e.printStackTrace();
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void lazyLoad() {
        // Serializing the config value to JSON and parsing it back with HomeOneListToken turns
        // whatever object the map holds into a list of string-keyed maps, one per banner entry.
        ArrayList<HashMap<String, Object>> banner = new Gson().fromJson(new Gson().toJson(StartActivity.peizhi.get(stringDecrypt("", 85))), new HomeOneListToken().getType());
        ArrayList<ConfigHolder> bannerList = new ArrayList<>();
        for (int index = 0; index < banner.size(); index++) {
            ConfigHolder item = new ConfigHolder();
            // String.valueOf turns a missing key into the text null rather than a null field.
            item.version = String.valueOf(banner.get(index).get(stringDecrypt("", 85)));
            item.token = String.valueOf(banner.get(index).get(stringDecrypt("", 85)));
            item.name = String.valueOf(banner.get(index).get(stringDecrypt("", 85)));
            item.url = String.valueOf(banner.get(index).get(stringDecrypt("", 85)));
            bannerList.add(item);
        }
        // The banner gets its adapter and the fragment's lifecycle before create is handed the
        // finished list.
        binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(bannerList);
        // Both cards share HomeOneClickListener and differ only by the index passed: 0 for the new
        // card, 1 for the notice card.
        binding.newCard.setOnClickListener(new HomeOneClickListener(this, 0));
        binding.noticeCard.setOnClickListener(new HomeOneClickListener(this, 1));
        getDayNew();
    }


    private void launchBrowserPlain(View view) {
        // The clicked view becomes the shared element of a scene transition; the decoded
        // transition name must match the one on the target screen for the two to be linked.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, stringDecrypt("", 85));
        Intent intent = new Intent(context, BrowserActivity.class);
        // Unlike launchBrowserWithConfig, the extra's value here is a fixed decoded string, not a
        // config entry.
        intent.putExtra(stringDecrypt("", 85), stringDecrypt("", 85));
        context.startActivity(intent, options.toBundle());
    }

    /**
     * Empty body, so clicks routed here through ignoreClick do nothing.
     */
    private static void handleIgnoreClick(View v) {
    }

    private void launchBrowserWithConfig(View view) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, stringDecrypt("", 85));
        Intent intent = new Intent(context, BrowserActivity.class);
        // The extra carries the config value as text, so a missing entry arrives as the string
        // null.
        intent.putExtra(stringDecrypt("", 85), String.valueOf(StartActivity.peizhi.get(stringDecrypt("", 85))));
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity context) {
        binding.ctl.setTitle(stringDecrypt("", 85));
        binding.noticeContent.setText(String.valueOf(StartActivity.peizhi.get(stringDecrypt("", 85))));
        binding.yjfk.setOnClickListener(new ToolClickListener(8));
    }

    // Decodes a hex string whose bytes are chained with XOR against the seed.
    public static String stringDecrypt(String input, int seed) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored.
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                // The high nibble is the first character's position in the lookup alphabet, and
                // the low nibble is the second character's.
                int high = "".indexOf(chars[2 * i]) << 4;
                int low = "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }

            // With seed 85 the key is 0x55 ^ 0x4a = 0x1f.
            byte xorKey = (byte) (seed ^ 0x4a);
            // Only the first byte is unmasked with a fixed constant. Each later byte depends on
            // the decoded byte before it, so decoding must run in order.
            byte prev = (byte) (bytes[0] ^ 0x6a);
            bytes[0] = prev;

            for (int i = 1; i < len; i++) {
                // Example: bytes 0x10, 0x20 decode to 0x10 ^ 0x6a = 0x7a, then 0x7a ^ 0x20 ^ 0x1f
                // = 0x45.
                prev = (byte) (prev ^ bytes[i] ^ xorKey);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points called by the click listeners.
    public static void launchBrowserPlain(HomeOneFragment fragment, View v) {
        // Lets a listener that holds only the fragment reach the private instance method.
        fragment.launchBrowserPlain(v);
    }

    public static void ignoreClick(View v) {
        handleIgnoreClick(v);
    }

    public static void launchBrowserWithConfig(HomeOneFragment fragment, View v) {
        fragment.launchBrowserWithConfig(v);
    }
}
