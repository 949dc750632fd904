/*
 * Handles clicks on the splash screen's link views, choosing the action by the index fixed at
 * construction. Index 0 opens an external view intent whose URI is looked up in the shared
 * StartActivity.peizhi map. Any other index stops the activity's timer and opens the music search
 * screen.
 */
package com.valdeno.top;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdeno.music.activity.MusicSearchActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final int index;
    public final StartCallback owner;

    public LinkClickListener(StartCallback startCallback, int i) {
        this.index = i;
        this.owner = startCallback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                try {
                    // The URI text comes from the config map through String.valueOf. A failure
                    // such as no app handling the intent is only logged, and the screen stays
                    // where it is.
                    Uri uri = Uri.parse(String.valueOf(StartActivity.peizhi.get(StartCallback.decodeXorHex(""))));
                    Intent intent = new Intent();
                    intent.setAction(StartCallback.decodeXorHex(""));
                    intent.setData(uri);
                    owner.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                StartActivity startActivity = this.owner.activity;
                // Timer.cancel discards every task still scheduled on the activity's timer, so
                // none of them runs after the search screen opens.
                StartActivity.getTimer(startActivity).cancel();
                startActivity.startActivity(new Intent(startActivity.context, MusicSearchActivity.class));
        }
    }
}
