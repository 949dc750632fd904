/*
 * Runs one of three UI actions chosen by an integer type code, keeping its target, data and extra
 * payload as untyped fields that run() casts back for each case. Types 0 and 1 expect a
 * UiDispatchTask target and a String[] extra. When the first element contains a key string, they
 * reveal the ShortVideoActivity player panel, start the video at a URL built from data, and bind
 * both buttons to it. Any other type loads lyrics and a translation into an LrcView. Callers must
 * pair each type with matching object types, or run() throws ClassCastException.
 */
package com.app.top.activity;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import me.wcy.lrcview.LrcView;

import text.TextHelper;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Stores response as extra. The two constructors differ only in parameter order, and this one
     * restricts data to a String.
     */
    public ActionRunnable(int type, String data, Object target, Object response) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.extra = response;
    }

    public ActionRunnable(Object target, Object extra, Object data, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                UiDispatchTask loadCallback = (UiDispatchTask) target;
                // Only element 0 of the extra array is checked. An empty array throws
                // ArrayIndexOutOfBoundsException, and a non-matching element makes the case do
                // nothing.
                if (((String[]) extra)[0].contains(UiDispatchTask.decryptString("744a58545f"))) {
                    playVideo(loadCallback, (String) data);
                }
                break;
            }
            case 1: {
                UiDispatchTask loadCallback = (UiDispatchTask) target;
                // Same check as case 0, but the key comes from the alternate string decoder and a
                // match leads to playVideoAlt.
                if (((String[]) extra)[0].contains(UiDispatchTask.decryptStringAlt("6f76646863"))) {
                    playVideoAlt(loadCallback, (String) data);
                }
                break;
            }
            default: {
                LrcView lrcView = (LrcView) target;
                String lrc = (String) data;
                String translation = (String) extra;
                // Any type other than 0 and 1 ends here, with data as the lyric text and extra as
                // its translation.
                lrcView.loadLrc(lrc, translation);
                break;
            }
        }
    }

    // Shows the player panel, starts playback of the given video and wires both buttons to it
    private void playVideo(UiDispatchTask loadCallback, String s2) {
        // The activity is reached in two hops: the task's target is the result handler, and the
        // handler's target is the ShortVideoActivity.
        final ShortVideoResultHandler handler = (ShortVideoResultHandler) loadCallback.target;
        // The transition must begin before the visibility change so that showing the panel is
        // animated.
        TransitionManager.beginDelayedTransition(((ShortVideoActivity) handler.target).binding.getRoot(), new AutoTransition());
        ((ShortVideoActivity) handler.target).binding.linear.setVisibility(View.VISIBLE);
        // After the toast, the URL is built from a fixed prefix plus s2 with one substring
        // removed, then passed through TextHelper.decodeText before playback starts.
        Toast.makeText(((ShortVideoActivity) handler.target).context, UiDispatchTask.decryptString("ea1a51102d5b233b4d203a40"), Toast.LENGTH_SHORT).show();
        ((ShortVideoActivity) handler.target).binding.videoview.setUrl(TextHelper.decodeText(UiDispatchTask.decryptString("6a495551") + s2.replace(UiDispatchTask.decryptString("5e"), "")));
        ((ShortVideoActivity) handler.target).binding.videoview.start();
        ((ShortVideoActivity) handler.target).binding.button1.setOnClickListener(new VideoLinkClickListener(loadCallback, s2, 0));
        ((ShortVideoActivity) handler.target).binding.button2.setOnClickListener(new VideoLinkClickListener(loadCallback, s2, 1));
    }

    // Same as playVideo, with the second set of strings and click listeners
    private void playVideoAlt(UiDispatchTask loadCallback, String s2) {
        final ShortVideoResultHandler handler = (ShortVideoResultHandler) loadCallback.target;
        TransitionManager.beginDelayedTransition(((ShortVideoActivity) handler.target).binding.getRoot(), new AutoTransition());
        ((ShortVideoActivity) handler.target).binding.linear.setVisibility(View.VISIBLE);
        // Follows the same steps as playVideo but uses the alternate decoder and listener class.
        // Both buttons get the same s2, with indexes 0 and 1.
        Toast.makeText(((ShortVideoActivity) handler.target).context, UiDispatchTask.decryptStringAlt("f1266d2c11671f07711c067c"), Toast.LENGTH_SHORT).show();
        ((ShortVideoActivity) handler.target).binding.videoview.setUrl(TextHelper.decodeText(UiDispatchTask.decryptStringAlt("7175696d") + s2.replace(UiDispatchTask.decryptStringAlt("45"), "")));
        ((ShortVideoActivity) handler.target).binding.videoview.start();
        ((ShortVideoActivity) handler.target).binding.button1.setOnClickListener(new VideoLinkAltClickListener(loadCallback, s2, 0));
        ((ShortVideoActivity) handler.target).binding.button2.setOnClickListener(new VideoLinkAltClickListener(loadCallback, s2, 1));
    }
}
