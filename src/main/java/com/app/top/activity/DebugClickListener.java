/*
 * Sends a click to one of two DebugActivity handlers. An index of 0 goes to the back handler, and
 * any other index goes to the floating-button handler.
 */
package com.app.top.activity;

import android.view.View;

public final class DebugClickListener implements View.OnClickListener {
    public final int index;
    public final DebugActivity activity;


    public DebugClickListener(DebugActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // Only 0 is tested, so an index such as 1 or 7 still reaches handleFabClick.
        switch (index) {
            case 0:
                DebugActivity.handleBackClick(activity, v);
                break;
            default:
                DebugActivity.handleFabClick(activity, v);
                break;
        }
    }

}
