package com.app.top.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.valdeno.music.activity.GenericClickListener;
import com.valdeno.top.databinding.ActivityShortvideoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.StoragePaths;
import text.TextHelper;
import u644ufeb9ufee1ufeab.ufeb5u628u647ufea9_2;

/**
 * Mode 0 copies a URL built from url to the clipboard, and any other mode starts a download.
 */
public final class ShortVideoClickListener implements View.OnClickListener {
	public final int mode;
	public final AppListLoadCallback owner;
	public final String url;

	public ShortVideoClickListener(AppListLoadCallback owner, String url, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.url = url;
	}

	/**
	 * Requires owner.target to be a ShortVideoResultHandler whose target is a ShortVideoActivity.
	 * All exceptions are only logged here.
	 */
	private void case0(String url, View view) {
		try {
			((ClipboardManager) view.getContext().getSystemService(AppListLoadCallback.decodeXorHex("615a504c47585b4643"))).setPrimaryClip(
					ClipData.newPlainText(AppListLoadCallback.decodeXorHex("615a504c47585b4643"), TextHelper
							.decodeText(AppListLoadCallback.decodeXorHex("6a495551") + url)));
			Toast.makeText(((ShortVideoActivity) ((ShortVideoResultHandler) owner.target).target).context,
					AppListLoadCallback.decodeXorHex("e7147c3d386b053b4d203a40"), 0)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * There is no catch here, so a failed cast or a null url propagates to the click dispatch.
	 */
	private void default1(String url, View view) {
		ShortVideoResultHandler handler = (ShortVideoResultHandler) owner.target;
		HttpBuilderTarget target = Aria.download(((ShortVideoActivity) handler.target).context)
				.load(TextHelper.decodeText(AppListLoadCallback.decodeXorHex("6a495551")
						+ url.replace(AppListLoadCallback.decodeXorHex("5e"), ""))).ignoreCheckPermissions()
				.ignoreFilePathOccupy().setExtendField(AppListLoadCallback.decodeXorHex("ea1a743a1e66"));
		String basePath = StoragePaths.getBaseDir();
		String separator = AppListLoadCallback.decodeXorHex("2d");
		ShortVideoActivity activity = (ShortVideoActivity) handler.target;
		// The file name includes the current time formatted with the pattern, so repeated
		// downloads get distinct names only when the formatted time differs.
		target.setFilePath(basePath + separator + activity.getString(2131755063)
				+ AppListLoadCallback.decodeXorHex("2d921a743a1e66eb2c6a58545f17")
				+ new SimpleDateFormat(AppListLoadCallback.decodeXorHex("4a55301555150b55")).format(new Date())
				+ AppListLoadCallback.decodeXorHex("2c164811")).create();
		ufeb5u628u647ufea9_2 snackbar = ufeb5u628u647ufea9_2.ﺙلﺩج(
				((ActivityShortvideoBinding) activity.binding).getRoot(),
				AppListLoadCallback.decodeXorHex("e707500104590b3a7f10386d0109663600550d384a2a1c5c"), 0);
		snackbar.ﻝجﻭق(AppListLoadCallback.decodeXorHex("e739513d0e6b"), new GenericClickListener(5, owner));
		snackbar.فمضﺝ();
	}

	@Override
	public final void onClick(View view) {
		int i = mode;
		String s = url;
		switch (i) {
			case 0:
				case0(s, view);
				break;
			default:
				default1(s, view);
				break;
		}
	}
}
