package androidx.constraintlayout.motion.widget;

import androidx.constraintlayout.core.state.SwitchDelegate;

import com.app.top.activity.ShortVideoResultHandler;
import com.app.top.activity.UiDispatchTask;
import com.app.top.fragment.HomeOneDataHandler;
import com.app.top.fragment.HomeOneFragment;
import com.valdeno.top.adapter.NewAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import http.NetRequest;

/**
 * Runnables merged into one class: kind picks the body, owner and arg are what that body captured.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ResultRunnable(int kind, Object owner, Object arg) {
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
            case 4: {
                // A parser's answer (kind 0): each candidate link starts at the marker the handler
                // found in it and ends where the link ends; each is asked for its headers in turn.
                ShortVideoResultHandler handler = (ShortVideoResultHandler) owner;
                String marker = ShortVideoResultHandler.decodeXorHex("03233f3b");
                String[] parts = ((String) arg).split(Pattern.quote(marker));
                for (int i = 1; i < parts.length; i++) {
                    String part = link(parts[i]);
                    request(marker + part, new UiDispatchTask(handler, part, 0));
                }
                return;
            }
            case 5: {
                // One candidate link of a kind 1 answer, split off at the marker.
                ShortVideoResultHandler handler = (ShortVideoResultHandler) owner;
                String part = link((String) arg);
                request(ShortVideoResultHandler.decodeHexXorOne("03223e3a") + part, new UiDispatchTask(handler, part, 1));
                return;
            }
            default:
                return;
        }
    }

    /** The rest of a link after its marker: up to the first character that cannot stand in a URL. */
    private static String link(String part) {
        return part.split("[\"<>\\\\\\s]", 2)[0];
    }

    /** Asks a candidate link for its headers; one that is still no URL fails as a failed request does. */
    private static void request(String url, UiDispatchTask callback) {
        try {
            new NetRequest(url, null, null).build().execute(callback);
        } catch (IllegalArgumentException e) {
            callback.onError();
        }
    }
}
