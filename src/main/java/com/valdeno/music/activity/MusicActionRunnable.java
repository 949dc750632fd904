package com.valdeno.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.music.notification.PlaybackNotification;
import com.valdeno.top.widget.DragHelper;
import com.valdeno.top.widget.DrawerLayoutParams;
import com.valdeno.top.widget.DrawerViewDragCallback;
import com.bumptech.glide.u64aufeadu633u644_2;
import com.google.android.material.textfield.TextInputLayout;

import me.wcy.lrcview.LrcView;

import launcher.IntentFactory;
import launcher.LaunchCall;
import launcher.LaunchDispatcher;
import launcher.LaunchDispatchers;
import launcher.LaunchRequest;
import launcher.LaunchRunnable;
import launcher.LaunchTask;

import deferred.DeferredAction;

import queue.QueueWorker;
import queue.QueuedTask;

/**
 * The kind selects the action, and the target is cast to whatever that action expects.
 */
public final class MusicActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public MusicActionRunnable(int forKind, Object target) {
        this.kind = forKind;
        this.target = target;
    }

    @Override
    public final void run() {
        int forKind = this.kind;
        Object target = this.target;
        switch (forKind) {
            case 0:
                MusicSearchActivity activity = (MusicSearchActivity) target;
                MusicSearchActivity.updatePlaybackState(activity,
                        ((android.support.v4.media.session.u63au637u62fu633_2) PlaybackNotification.getInstance().mediaSession)
                        .ﻝبـق().فﻍﺥﻙ);
                // The task reposts itself every second, so state refreshes continue until it is
                // removed from the handler.
                MusicSearchActivity.getHandler(activity).postDelayed(this, 1000L);
                return;
            case 1:
                // Slide the drawer partially out from its edge
                DrawerViewDragCallback callback = (DrawerViewDragCallback) target;
                int edgeSize = callback.dragHelper.edgeSize;
                // Gravity 3 is LEFT and 5 is RIGHT. For each side, offset is the drawer position
                // that leaves only edgeSize pixels showing.
                boolean leftGravity = callback.gravity == 3;
                View drawerView;
                int offset;
                if (leftGravity) {
                    drawerView = callback.drawerLayout.findDrawerWithGravity(3);
                    // A left drawer peeks when its left edge sits at minus its width plus
                    // edgeSize.
                    offset = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = callback.drawerLayout.findDrawerWithGravity(5);
                    offset = callback.drawerLayout.getWidth() - edgeSize;
                }
                // The drawer only slides when it is less revealed than the peek position, so a
                // drawer already further out is never pulled back.
                if (drawerView != null && ((leftGravity && drawerView.getLeft() < offset) || (!leftGravity && drawerView.getLeft() > offset))) {
                    if (callback.drawerLayout.getDrawerLockMode(drawerView) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                        callback.dragHelper.smoothSlideViewTo(drawerView, offset, drawerView.getTop());
                        layoutParams.peeking = true;
                        callback.drawerLayout.invalidate();
                        // The opposite drawer is closed so two drawers are never open together.
                        View drawerView2 = callback.drawerLayout.findDrawerWithGravity(callback.gravity == 3 ? 5 : 3);
                        if (drawerView2 != null) {
                            callback.drawerLayout.closeDrawer(drawerView2);
                        }
                        // Touch is cancelled on children so they stop receiving the gesture that
                        // triggered the peek.
                        callback.drawerLayout.cancelChildViewTouch();
                    }
                }
                return;
            case 2:
                ((DragHelper) target).setDragState(0);
                return;
            case 3:
                u64aufeadu633u644_2 request = (u64aufeadu633u644_2) target;
                request.ﺯكعض.فﻍﺥﻙ(request);
                return;
            case 4:
                QueueWorker src = (QueueWorker) target;
                src.getClass();
                // This loop never exits, so the thread running case 4 is dedicated to draining the
                // queue. An interrupt only restores the flag.
                while (true) {
                    try {
                        QueuedTask take = (QueuedTask) src.queue.remove();
                        src.process(take);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 5:
                try {
                    int intValue = ((LaunchRequest) ((android.support.v4.media.ufeb9ufec5ufecdu632_2) target).ﺯكعض)
                            .getCode();
                    String tag = LaunchDispatcher.TAG;
                    LaunchDispatcher dispatcher = LaunchDispatchers.DEFAULT;
                    LaunchTask launchTask = new LaunchTask((LaunchDispatcher) ((android.support.v4.media.ufeb9ufec5ufecdu632_2) target).ﻝفﻱه,
                            intValue,
                            (LaunchRequest) ((android.support.v4.media.ufeb9ufec5ufecdu632_2) target).ﺯكعض,
                            (LaunchCall) ((android.support.v4.media.ufeb9ufec5ufecdu632_2) target).فﻍﺥﻙ);
                    dispatcher.getClass();
                    LaunchRunnable launchRunnable = new LaunchRunnable(launchTask, 1);
                    dispatcher.executor.execute(launchRunnable);
                } catch (Throwable th) {
                    th.printStackTrace();
                    android.support.v4.media.ufeb9ufec5ufecdu632_2 holder = (android.support.v4.media.ufeb9ufec5ufecdu632_2) target;
                    ((LaunchCall) holder.فﻍﺥﻙ).onFailure();
                    LaunchDispatcher.onLaunchFailed((LaunchDispatcher) holder.ﻝفﻱه, (LaunchCall) holder.فﻍﺥﻙ);
                }
                return;
            case 6:
                IntentFactory intentFactory = IntentFactory.INSTANCE;
                LaunchTask task = (LaunchTask) target;
                LaunchCall call2 = (LaunchCall) task.callback;
                Intent intent = intentFactory.createIntent(call2.context, call2);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
                // activity from a non-Activity context.
                if (!(((LaunchCall) task.callback).context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                try {
                    ((LaunchCall) ((LaunchTask) target).callback).context
                            .startActivity(intent);
                } catch (Throwable th2) {
                    IntentFactory.INSTANCE.getClass();
                }
                return;
            case 7:
                ((DeferredAction) target).perform();
                return;
            case 8:
                View view = ((TextInputLayout) target).ﺯكعض.ﻕﺏﺭﺎ;
                view.performClick();
                // Drawables jump straight to their final state so the programmatic click shows no
                // press animation.
                view.jumpDrawablesToCurrentState();
                return;
            default:
                LrcView lrcView = (LrcView) target;
                if (lrcView.ثيغه() && lrcView.سهحﻱ) {
                    lrcView.سهحﻱ = false;
                    lrcView.ﻝجﻭق(lrcView.ﺝﺏﺩﺡ, lrcView.ﻕﺏﺭﺎ);
                    return;
                }
                return;
        }
    }
}
