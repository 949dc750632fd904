package androidx.constraintlayout.motion.widget;

import androidx.constraintlayout.core.state.SwitchDelegate;

import com.app.top.fragment.HomeOneDataHandler;
import com.app.top.fragment.HomeOneFragment;
import com.valdeno.top.adapter.NewAdapter;

import java.util.ArrayList;

/**
 * Runnables merged into one class: kind picks the body, owner and arg are what that body captured.
 */
public final class ufeddu628u640u642_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ufeddu628u640u642_2(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The daily list of the home page: shown in newRv on the UI thread, a tap opens the
                // item's page (SwitchDelegate's default branch).
                HomeOneDataHandler handler = (HomeOneDataHandler) owner;
                ArrayList list = (ArrayList) arg;
                HomeOneFragment fragment = handler.fragment;
                fragment.context.runOnUiThread(() -> {
                    NewAdapter adapter = new NewAdapter(list);
                    adapter.setOnItemClickListener(new SwitchDelegate(6, handler));
                    fragment.binding.newRv.setAdapter(adapter);
                });
                return;
            }
            default:
                return;
        }
    }
}
