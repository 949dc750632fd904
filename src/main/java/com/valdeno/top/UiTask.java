package com.valdeno.top;

import java.util.TimerTask;

public final class UiTask extends TimerTask {

    public final StartActivity activity;

    @Override
    public final void run() {
        androidx.constraintlayout.helper.widget.CountdownRunnable task = new androidx.constraintlayout.helper.widget.CountdownRunnable(3, this);
        activity.runOnUiThread(task);
    }

    public UiTask(StartActivity activity) {
        super();
        this.activity = activity;
    }

}
