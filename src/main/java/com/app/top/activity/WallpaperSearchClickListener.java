/*
 * Sends clicks for WallpaperSearchActivity to one of two static handlers: mode 0 calls
 * invokeNavigationClick, and any other mode calls invokeClearCacheAndRefresh with the clicked
 * view.
 */
package com.app.top.activity;

import android.view.View;

public final class WallpaperSearchClickListener implements View.OnClickListener {
	public final int mode;
	public final WallpaperSearchActivity activity;

	public WallpaperSearchClickListener(WallpaperSearchActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				WallpaperSearchActivity.invokeNavigationClick(activity, view);
				break;
			default:
				WallpaperSearchActivity.invokeClearCacheAndRefresh(activity, view);
				break;
		}
	}
}
