/*
 * Serves two buttons of PhotoViewActivity with one listener class, picking the action from the
 * index fixed at construction.
 */
package com.app.top.activity;

import android.view.View;

public final class PhotoViewClickListener implements View.OnClickListener {
    @Override
  public void onClick(View view) {
        // Only index 0 opens downloads; any other value, not just 1, falls through to the back
        // handler.
        switch(this.index) {
            case 0:
                PhotoViewActivity.handleOpenDownloads(this.activity, view);
                return;
            default:
                PhotoViewActivity.handleBackClick(this.activity, view);
        }
    }

    public PhotoViewClickListener(PhotoViewActivity target, int index) {
        this.index = index;
        this.activity = target;
    }
    public final int index;
    public final PhotoViewActivity activity;
}
