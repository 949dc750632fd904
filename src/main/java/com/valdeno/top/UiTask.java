/*
 * Timer task that, each time the Timer fires it on its background thread, hands a
 * CountdownRunnable built from 3 and this task to the activity's UI thread.
 */
package com.valdeno.top;

import androidx.constraintlayout.helper.widget.CountdownRunnable;

import java.util.TimerTask;

public final class UiTask extends TimerTask {

    public final StartActivity activity;

    @Override
    public final void run() {
        activity.runOnUiThread(new CountdownRunnable(3, this));
    }

    public UiTask(StartActivity activity) {
        this.activity = activity;
    }

}
