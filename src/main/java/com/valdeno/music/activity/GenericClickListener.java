/*
 * One click listener shared by many screens. Action is fixed at construction and selects both the
 * handler to run and the type that target is cast to, which ranges from a music controller
 * callback, a playlist adapter and several activities to a ConfigHolder or a plain Context. Most
 * actions pass target and the clicked view to a static handler on that class, and a few start
 * DownloadActivity or show a toast themselves. Actions outside 0 to 11 match no case, so the click
 * is ignored.
 */
package com.valdeno.music.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdeno.music.adapter.MusicPlayListAdapter;
import com.valdeno.top.AaaActivity;
import com.app.top.activity.BrowserActivity;
import com.app.top.activity.DownloadActivity;
import com.app.top.activity.ShortVideoActivity;
import com.app.top.activity.ShortVideoResultHandler;
import com.app.top.activity.SniffActivity;
import com.app.top.activity.UiDispatchTask;
import com.app.top.activity.WallpaperOneActivity;
import com.app.top.activity.WallpaperTwoActivity;
import com.valdeno.top.adapter.BannerAdapter;
import com.valdeno.top.utils.ConfigHolder;

public final class GenericClickListener implements View.OnClickListener {

    // action 决定 target 的实际类型
    public final int   action;
    /**
     * A target whose type does not match action makes onClick throw ClassCastException at the
     * cast.
     */
    public final Object target;

    public GenericClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                MusicControllerCallback outer = ((MusicControllerCallback) target);
                // The toast uses the context of the activity held by the MusicControllerCallback,
                // with its text produced by MusicControllerCallback.decodeHexXor from the fixed
                // string.
                Toast.makeText(
                        outer.activity.context,
                        MusicControllerCallback.decodeHexXor("8506600c105921365f0207523e335a"),
                        Toast.LENGTH_SHORT
                ).show();
                break;
            }
            case 1: {
                MusicPlayListAdapter.onHeaderClick(((MusicPlayListAdapter) target), view);
                break;
            }
            case 2: {
                AaaActivity.handleClick(((AaaActivity) target), view);
                break;
            }
            case 3: {
                BrowserActivity.handleNavigationClick(
                        ((BrowserActivity) target),
                        view
                );
                break;
            }
            case 4: {
                DownloadActivity.handleBackClick(
                        ((DownloadActivity) target),
                        view
                );
                break;
            }
            case 5: {
                // Target is two levels removed from the screen. It is a UiDispatchTask whose
                // target is a ShortVideoResultHandler, and that handler's own target is the
                // ShortVideoActivity that starts DownloadActivity from its context.
                ShortVideoResultHandler outer = ((ShortVideoResultHandler) ((UiDispatchTask) target).target);
                ((ShortVideoActivity) outer.target).startActivity(
                        new Intent(
                                ((ShortVideoActivity) outer.target).context,
                                DownloadActivity.class
                        )
                );
                break;
            }
            case 6: {
                // Same path as action 5, so either value opens DownloadActivity.
                ShortVideoResultHandler outer = ((ShortVideoResultHandler) ((UiDispatchTask) target).target);
                ((ShortVideoActivity) outer.target).startActivity(
                        new Intent(
                                ((ShortVideoActivity) outer.target).context,
                                DownloadActivity.class
                        )
                );
                break;
            }
            case 7: {
                SniffActivity.handleClick(((SniffActivity) target), view);
                break;
            }
            case 8: {
                WallpaperOneActivity.handleClick(
                        ((WallpaperOneActivity) target),
                        view
                );
                break;
            }
            case 9: {
                WallpaperTwoActivity.onNavigationClick(
                        ((WallpaperTwoActivity) target),
                        view
                );
                break;
            }
            case 10: {
                // openLink is a static method on BannerAdapter, but the object it receives is a
                // ConfigHolder.
                BannerAdapter.openLink(((ConfigHolder) target), view);
                break;
            }
            case 11: {
                // Here target is the Context itself, used both to build the Intent for
                // DownloadActivity and to start it.
                Context context = ((Context) target);
                context.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
        }
    }

}
