/*
 * Click listener for the search screen that sends each click to MusicSearchActivity. Action 0
 * opens the search dialog, 1 runs onClearClick, and any other value runs onVisibilityToggle, each
 * with the activity and the clicked view.
 */
package com.valdeno.music.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final MusicSearchActivity activity;

    public SearchClickListener(MusicSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MusicSearchActivity activity = this.activity;
        switch (action) {
            case 0: {
                MusicSearchActivity.showSearchDialog(activity, view);
                break;
            }
            case 1: {
                MusicSearchActivity.onClearClick(activity, view);
                break;
            }
            // Negative values and any value above 1 both land here.
            default: {
                MusicSearchActivity.onVisibilityToggle(activity, view);
                break;
            }
        }
    }
}
