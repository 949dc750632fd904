/*
 * Long-click listener returning HomeThreeFragment.onTabLongClick's result, which decides whether
 * the event is consumed.
 */
package com.app.top.fragment;

import android.view.View;

public final class HomeThreeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return HomeThreeFragment.onTabLongClick(view);
    }
}
