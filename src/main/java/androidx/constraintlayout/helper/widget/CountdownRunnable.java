package androidx.constraintlayout.helper.widget;

import android.content.Intent;

import com.valdeno.top.LinkClickListener;
import com.valdeno.top.MainActivity;
import com.valdeno.top.StartActivity;
import com.valdeno.top.StartCallback;
import com.valdeno.top.UiTask;

/**
 * The start screen's countdown, by kind: 3 is one tick of UiTask on the main thread, 4 starts the
 * countdown once StartCallback's transition has ended.
 */
public final class CountdownRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public CountdownRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // Shows the seconds left on the skip button; at zero hands over to the home screen.
                StartActivity activity = ((UiTask) this.owner).activity;
                int duration = StartActivity.getDuration(activity);
                if (duration > 0) {
                    activity.binding.skipText.setText(String.valueOf(duration));
                    StartActivity.setDuration(activity, duration - 1);
                    return;
                }
                StartActivity.getTimer(activity).cancel();
                activity.startActivity(new Intent(activity.context, MainActivity.class));
                activity.finish();
                return;
            }
            default: {
                // 4: the skip button and a tick every second.
                StartCallback callback = (StartCallback) this.owner;
                StartActivity activity = callback.activity;
                activity.binding.skip.setOnClickListener(new LinkClickListener(callback, 1));
                StartActivity.getTimer(activity).schedule(StartActivity.getTimerTask(activity), 0, 1000);
            }
        }
    }
}
