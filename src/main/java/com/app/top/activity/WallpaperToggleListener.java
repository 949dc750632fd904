/*
 * Forwards MaterialButtonToggleGroup check changes to WallpaperTwoActivity. The index passed to
 * the constructor picks the target: 0 for the sort handler and anything else for the layout
 * handler. Each activity toggle group gets its own instance.
 */
package com.app.top.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class WallpaperToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int index;
    public final WallpaperTwoActivity activity;


    public WallpaperToggleListener(WallpaperTwoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Both unchecked and checked events pass through, so the activity handlers must filter on
        // isChecked.
        switch (index) {
            case 0:
                WallpaperTwoActivity.onSortToggled(activity, group, checkedId, isChecked);
                break;
            default:
                WallpaperTwoActivity.onLayoutToggled(activity, group, checkedId, isChecked);
                break;
        }
    }

}
