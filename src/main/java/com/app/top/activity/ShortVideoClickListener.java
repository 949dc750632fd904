/*
 * Sends view clicks to one of two static ShortVideoActivity handlers, chosen by the index given at
 * construction.
 */
package com.app.top.activity;

import android.view.View;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final int index;
    public final ShortVideoActivity activity;


    public ShortVideoClickListener(ShortVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // Index 0 goes to handleBackClick; every other value, negatives included, falls to
        // handleGoClick.
        switch (index) {
            case 0:
                ShortVideoActivity.handleBackClick(activity, v);
                break;
            default:
                ShortVideoActivity.handleGoClick(activity, v);
                break;
        }
    }

}
