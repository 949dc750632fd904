/*
 * Runs once the media browser connects. It re-subscribes the activity's subscription callback to
 * the browser's root id, builds a MediaControllerCompat from the browser's session token and
 * attaches it to the host activity. It then stores the controller in the PlaybackNotification
 * singleton, where other listeners read it, and registers the activity's session callback on it.
 * An empty root id or a null callback stops the method with IllegalArgumentException.
 */
package com.valdeno.music.activity;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.app.music.notification.PlaybackNotification;
import com.valdeno.top.application.Application;

public final class BrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {

    public final MusicSearchActivity activity;

    public BrowserConnectionCallback(MusicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected() {
        // 获取 root
        String mediaId = MusicSearchActivity.getMediaBrowser(activity).getRoot();

        // 取消之前的订阅
        MediaBrowserCompat browser = MusicSearchActivity.getMediaBrowser(activity);
        // An empty root throws here, before unsubscribe or subscribe, so the browser's
        // subscriptions are left unchanged.
        if (TextUtils.isEmpty(mediaId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        browser.unsubscribe(mediaId);

        // 订阅
        MediaBrowserCompat subscribingBrowser = MusicSearchActivity.getMediaBrowser(activity);
        MediaBrowserCompat.SubscriptionCallback subscriptionCallback = MusicSearchActivity.getSubscriptionCallback(activity);
        if (TextUtils.isEmpty(mediaId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        if (subscriptionCallback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        subscribingBrowser.subscribe(mediaId, subscriptionCallback);

        // 获取服务端 media session token
        Application application = Application.instance;
        MediaSessionCompat.Token token = MusicSearchActivity.getMediaBrowser(activity).getSessionToken();
        // Create a MediaControllerCompat
        MediaControllerCompat mediaController = new MediaControllerCompat(application, token);
        // 在 activity 中通过 setMediaController 方法关联 MediaController
        Activity hostActivity = (Activity) activity.context;
        // activity.context must be an Activity, since it was cast to one just before this call;
        // any other Context throws ClassCastException.
        MediaControllerCompat.setMediaController(hostActivity, mediaController);

        // 给 PlaybackNotification 设置 controller
        PlaybackNotification.getInstance().controller = mediaController;

        // 注册 播放状态回调
        MediaControllerCompat.Callback callback = MusicSearchActivity.getSessionCallback(activity);
        // By now the controller is already attached to the activity and stored in
        // PlaybackNotification, so a null session callback throws after those steps and does not
        // undo them.
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // Events are posted on the current thread's looper.
        mediaController.registerCallback(callback);
    }

}
