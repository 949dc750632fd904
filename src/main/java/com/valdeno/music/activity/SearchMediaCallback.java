package com.valdeno.music.activity;

import android.app.Activity;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.text.TextUtils;
import android.util.Log;

import androidx.media.R;

import com.app.music.notification.PlaybackNotification;
import com.valdeno.top.application.Application;

/**
 * Runs when the browser connects. It resubscribes to the root, builds a controller from the
 * session token, attaches it to the activity and PlaybackNotification, and registers the playback
 * callback.
 */
public final class SearchMediaCallback extends android.support.v4.media.u62bu64au63au647_2 {

    public final MusicSearchActivity activity;

    public SearchMediaCallback(MusicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected() {
        // media 1. 获取 root
        String mediaId = MusicSearchActivity.getMediaBrowser(activity).ﻝبـق.ﺯﺵتﻝ.getRoot();

        // media 2. 取消之前的订阅
        MediaBrowserCompat browser = MusicSearchActivity.getMediaBrowser(activity);
        // An empty root id throws before any unsubscribe or subscribe is attempted.
        if (TextUtils.isEmpty(mediaId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        // Dropping the old subscription first keeps a reconnect from leaving two subscriptions on
        // the same root.
        browser.ﻝبـق.ﻝبـق(mediaId);

        // media 3. 订阅
        MediaBrowserCompat subscribingBrowser = MusicSearchActivity.getMediaBrowser(activity);
        android.support.v4.media.u63au637u62fu633_2 subscriptionCallback = MusicSearchActivity.getCallback(activity);
        if (TextUtils.isEmpty(mediaId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        if (subscriptionCallback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        subscribingBrowser.ﻝبـق.ﺯﺵتﻝ(mediaId, subscriptionCallback);

        // 获取服务端 media session token
        Application application = Application.instance;
        android.support.v4.media.ufeddu62cufeedu642_2 browserImpl = MusicSearchActivity.getMediaBrowser(activity).ﻝبـق;
        // The compat token is built once and cached on the browser implementation. Later connects
        // reuse it.
        if (browserImpl.ﻭﻍﺫﻉ == null) {
            browserImpl.ﻭﻍﺫﻉ = MediaSessionCompat$Token.ﺵﺱﻭع(browserImpl.ﺯﺵتﻝ.getSessionToken(),
                    null);
        }
        MediaSessionCompat$Token token = browserImpl.ﻭﻍﺫﻉ;
        // Create a MediaControllerCompat
        MediaControllerCompat mediaController = new MediaControllerCompat(application, token);
        // 在 activity 中通过 setMediaController 方法关联 MediaController
        Activity hostActivity = (Activity) activity.context;
        // The decor-view tag lets compat lookups on this activity find the controller. The
        // framework controller is set separately just below.
        hostActivity.getWindow().getDecorView()
                .setTag(R.id.media_controller_compat_view_tag, mediaController);
        MediaSession.Token fwkToken = (MediaSession.Token) mediaController.ﺯﺵتﻝ.فﻍﺥﻙ;
        hostActivity.setMediaController(new MediaController(hostActivity, fwkToken));

        // 给 PlaybackNotification 设置 controller
        PlaybackNotification.getInstance().controller = mediaController;

        // 注册 播放状态回调
        android.support.v4.media.session.ufeedufecdufeabufec9_2 callback = MusicSearchActivity.getSessionCallback(activity);
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // A false add means the callback is already in the set. In that case nothing else is
        // registered, so events are not delivered twice.
        if (!mediaController.بﺙذن.add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
        } else {
            // The handler is bound to the current thread's looper, and callback events are posted
            // there.
            Handler handler = new Handler();
            callback.ﺵﺱﻭع(handler);
            android.support.v4.media.session.ufeb9ufec5ufecdu632_2 controllerImpl = mediaController.ﻝبـق;
            controllerImpl.ﻝبـق.registerCallback(callback.ﻝبـق, handler);
            // The binder check and the updates to the stub map and pending list happen under one
            // lock, so they stay consistent.
            synchronized (controllerImpl.ﺯﺵتﻝ) {
                if (controllerImpl.ثيغه.ثيغه() != null) {
                    android.support.v4.media.session.u63aufeddu632u62b_2 stub = new android.support.v4.media.session.u63aufeddu632u62b_2(callback);
                    controllerImpl.ﺵﺱﻭع.put(callback, stub);
                    callback.بﺙذن = stub;
                    try {
                        controllerImpl.ثيغه.ثيغه().ﺵﺱﻭع(stub);
                        callback.بﺙذن(13, null, null);
                    } catch (RemoteException e) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                    }
                } else {
                    // session 的 binder 尚未就绪，先挂起回调
                    callback.بﺙذن = null;
                    controllerImpl.بﺙذن.add(callback);
                }
            }
        }
    }

}
