/*
 * Sets up a tool grid screen that paints each tile with a gradient and opens a music search, short
 * video or wallpaper activity with a shared-element transition. Tile clicks go through
 * HotToolClickListener instances built with this fragment and an index. Those listeners reach the
 * private launchers through the public static entry points. Lazy loading runs a HotToolRunnable on
 * a background executor, and postToUiThread and animateTransition let runnables return to the UI
 * thread and animate the root layout.
 */
package com.app.top.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.music.activity.MusicSearchActivity;
import com.app.top.activity.ShortVideoActivity;
import com.app.top.activity.WallpaperOneActivity;
import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentHotToolBinding;
import com.bumptech.glide.AppUtils;

import java.util.concurrent.Executors;

public class HotToolFragment extends BaseFragment<FragmentHotToolBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotToolBinding binding, FragmentActivity context) {
        // Each tile background gets two colour strings decoded with key 35.
        AppUtils.setGradientBackground(binding.zyxtBack, stringDecrypt("", 35), stringDecrypt("", 35));
        AppUtils.setGradientBackground(binding.musicBack, stringDecrypt("", 35), stringDecrypt("", 35));
        AppUtils.setGradientBackground(binding.movieBack, stringDecrypt("", 35), stringDecrypt("", 35));
        AppUtils.setGradientBackground(binding.videoBack, stringDecrypt("", 35), stringDecrypt("", 35));
        AppUtils.setGradientBackground(binding.wallBack, stringDecrypt("", 35), stringDecrypt("", 35));

        // The zyxt tile is wired to a click handler that does nothing; the movie tile gets a
        // background but no listener here.
        binding.zyxt.setOnClickListener(HotToolFragment::noOpClick);
        binding.music.setOnClickListener(new HotToolClickListener(this, 0));
        binding.video.setOnClickListener(new HotToolClickListener(this, 1));
        binding.wall.setOnClickListener(new HotToolClickListener(this, 2));
    }

    private void startMusicSearch(View view) {
        // The view becomes the shared element under the decoded transition name. The started
        // activity needs a view with the same transition name for the animation to match.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, stringDecrypt("", 35));
        Intent intent = new Intent(context, MusicSearchActivity.class);
        context.startActivity(intent, options.toBundle());
    }

    private void startShortVideo(View view) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, stringDecrypt("", 35));
        Intent intent = new Intent(context, ShortVideoActivity.class);
        context.startActivity(intent, options.toBundle());
    }

    private void startWallpaper(View view) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, stringDecrypt("", 35));
        Intent intent = new Intent(context, WallpaperOneActivity.class);
        context.startActivity(intent, options.toBundle());
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String data, int key) {
        // Same nibble lookup as the other decoders, but the chaining key is the argument XORed
        // with 117 and byte 0 is XORed with 81. With key 35 the chain uses 35^117 = 86.
        try {
            String chars = "";
            byte[] bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((chars.indexOf(data.toCharArray()[i * 2]) << 4) | chars.indexOf(data.toCharArray()[i * 2 + 1]));
            }
            key ^= 117;
            bytes[0] = (byte) (bytes[0] ^ 81);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // The HotToolRunnable gets index 0 and runs off the main thread on a newly created
        // single-thread executor for each call.
        Executors.newSingleThreadExecutor().execute(new HotToolRunnable(this, 0));
    }

    // Static entry points called by the click listeners and runnables.
    public static void noOpClick(View view) {
    }

    /**
     * Static bridges let the listener classes reach the private launchers.
     */
    public static void openMusicSearch(HotToolFragment fragment, View view) {
        fragment.startMusicSearch(view);
    }

    public static void openShortVideo(HotToolFragment fragment, View view) {
        fragment.startShortVideo(view);
    }

    public static void openWallpaper(HotToolFragment fragment, View view) {
        fragment.startWallpaper(view);
    }

    /**
     * Posts a HotToolRunnable with index 1, so work started in the background can touch views on
     * the UI thread.
     */
    public static void postToUiThread(HotToolFragment fragment) {
        fragment.context.runOnUiThread(new HotToolRunnable(fragment, 1));
    }

    public static void animateTransition(HotToolFragment fragment) {
        // Animates the next layout changes anywhere under the fragment's root view.
        TransitionManager.beginDelayedTransition(fragment.binding.getRoot(), new AutoTransition());
    }

}
