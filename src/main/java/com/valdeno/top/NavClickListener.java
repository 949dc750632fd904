/*
 * Routes the clicks of the mirror dialog's extra buttons to StartActivity. Index 0, used for the
 * negative button, closes the app through callFinish; any other index, used for the neutral
 * button, opens the external link through callOpenLink.
 */
package com.valdeno.top;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final StartActivity activity;

    public NavClickListener(StartActivity startActivity, int i) {
        this.index = i;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                StartActivity.callFinish(this.activity, v);
                return;
            default:
                StartActivity.callOpenLink(this.activity, v);
        }
    }
}
