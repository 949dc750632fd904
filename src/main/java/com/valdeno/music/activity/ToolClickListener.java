/*
 * Click listener shared by the music controls and several tool screens. Actions 0 to 3 drive
 * playback through the MediaControllerCompat held by the PlaybackNotification singleton: 0 and 1
 * toggle play and pause the same way, 2 skips to the next track and 3 to the previous one. Actions
 * 4 to 8 hand the clicked view to static handlers on MainActivity, CategoryAdapter,
 * AllToolFragment and HomeOneFragment, and every other value goes to HotToolFragment.noOpClick.
 */
package com.valdeno.music.activity;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.app.music.notification.PlaybackNotification;
import com.valdeno.top.MainActivity;
import com.valdeno.top.adapter.CategoryAdapter;
import com.app.top.fragment.AllToolFragment;
import com.app.top.fragment.HomeOneFragment;
import com.app.top.fragment.HotToolFragment;

public final class ToolClickListener implements View.OnClickListener {

    // 决定点击时执行哪个动作
    public final int action;

    /**
     * The listener carries only action and no target, so every handler it reaches is static and
     * gets just the clicked view or the singleton controller.
     */
    public ToolClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // 播放/暂停切换：状态 0 或 2 时播放，状态 3 时暂停
                PlaybackNotification notification;
                // The controller is read from PlaybackNotification on every click, so it must
                // already be set (BrowserConnectionCallback.onConnected does this). States 0 and 2 fall
                // through to the play call at the end of the case.
                if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    notification = PlaybackNotification.getInstance();
                } else {
                    if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PAUSED) {
                        if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                            PlaybackNotification.getInstance().controller.getTransportControls().pause();
                        }
                        // Any state other than none, paused or playing, such as STATE_STOPPED or
                        // STATE_BUFFERING, returns here with no call. After a pause it also
                        // returns, which skips the play call below.
                        return;
                    }
                    notification = PlaybackNotification.getInstance();
                }
                // Both play-bound branches meet here, and notification is the same singleton
                // either way, just fetched in separate branches.
                notification.controller.getTransportControls().play();
                break;
            }
            case 1: {
                // 播放/暂停切换：状态 0 或 2 时播放，状态 3 时暂停
                PlaybackNotification notification;
                // Action 1 repeats action 0 step for step, so both values give the same toggle.
                if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    notification = PlaybackNotification.getInstance();
                } else {
                    if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PAUSED) {
                        if (PlaybackNotification.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                            PlaybackNotification.getInstance().controller.getTransportControls().pause();
                        }
                        return;
                    }
                    notification = PlaybackNotification.getInstance();
                }
                notification.controller.getTransportControls().play();
                break;
            }
            case 2: {
                // 2. 下一首
                PlaybackNotification.getInstance().controller.getTransportControls().skipToNext();
                break;
            }
            case 3: {
                // 3. 上一首
                PlaybackNotification.getInstance().controller.getTransportControls().skipToPrevious();
                break;
            }
            // From here on the handlers are static methods on other classes that get only the
            // clicked view; none of them go through the playback controller in this listener.
            case 4: {
                MainActivity.handleClick(view);
                break;
            }
            case 5: {
                CategoryAdapter.emptyClick(view);
                break;
            }
            case 6: {
                AllToolFragment.onFirstPlaceholderClick(view);
                break;
            }
            case 7: {
                AllToolFragment.onSecondPlaceholderClick(view);
                break;
            }
            case 8: {
                HomeOneFragment.ignoreClick(view);
                break;
            }
            // Any action below 0 or above 8 lands here.
            default: {
                HotToolFragment.noOpClick(view);
                break;
            }
        }
    }

}
