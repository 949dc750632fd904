/*
 * Key listener for dialogs that routes each key event to a static MusicSearchActivity handler
 * chosen by action: 0 for onSearchKey, 1 for onEditKey and anything else for onDefaultKey. It
 * returns that handler's result, which Android reads as whether the key was consumed.
 */
package com.valdeno.music.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SearchKeyListener implements DialogInterface.OnKeyListener {

    public final int action;

    public SearchKeyListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (action) {
            case 0: {
                return MusicSearchActivity.onSearchKey(dialogInterface, i, keyEvent);
            }
            case 1: {
                return MusicSearchActivity.onEditKey(dialogInterface, i, keyEvent);
            }
            default: {
                return MusicSearchActivity.onDefaultKey(dialogInterface, i, keyEvent);
            }
        }
    }

}
