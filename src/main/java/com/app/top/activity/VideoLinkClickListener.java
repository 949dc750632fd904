/*
 * Handles clicks on a video link. Mode 0 copies the link to the clipboard and shows a toast. Any
 * other mode queues an HTTP download with Aria to a timestamped file under the root storage path,
 * then shows a Snackbar whose action goes to GenericClickListener(5, owner). The activity is
 * reached through owner.target, which must be a ShortVideoResultHandler whose own target is a
 * ShortVideoActivity, or the casts throw ClassCastException.
 */
package com.app.top.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.valdeno.music.activity.GenericClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.StoragePaths;
import text.TextHelper;

public final class VideoLinkClickListener implements View.OnClickListener {
	public final int mode;
	public final UiDispatchTask owner;
	public final String url;

	public VideoLinkClickListener(UiDispatchTask owner, String url, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.url = url;
	}

	private void copyLink(String url, View view) {
		// The one decoded string is used both as the system service name and as the clip label.
		// The clip text is TextHelper.decodeText applied to a decoded prefix joined with the url.
		try {
			((ClipboardManager) view.getContext().getSystemService(UiDispatchTask.decryptString("615a504c47585b4643"))).setPrimaryClip(
					ClipData.newPlainText(UiDispatchTask.decryptString("615a504c47585b4643"), TextHelper
							.decodeText(UiDispatchTask.decryptString("6a495551") + url)));
			Toast.makeText(((ShortVideoActivity) ((ShortVideoResultHandler) owner.target).target).context,
					UiDispatchTask.decryptString("e7147c3d386b053b4d203a40"), 0)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike copyLink this has no try/catch, so a cast or builder exception propagates out of
	 * onClick.
	 */
	private void download(String url, View view) {
		ShortVideoResultHandler handler = (ShortVideoResultHandler) owner.target;
		// A decoded substring is removed from the url before the prefix is added and the whole is
		// passed through TextHelper.decodeText.
		HttpBuilderTarget target = Aria.download(((ShortVideoActivity) handler.target).context)
				.load(TextHelper.decodeText(UiDispatchTask.decryptString("6a495551")
						+ url.replace(UiDispatchTask.decryptString("5e"), ""))).ignoreCheckPermissions()
				.ignoreFilePathOccupy().setExtendField(UiDispatchTask.decryptString("ea1a743a1e66"));
		String basePath = StoragePaths.getRootPath();
		String separator = UiDispatchTask.decryptString("2d");
		ShortVideoActivity activity = (ShortVideoActivity) handler.target;
		// The path is the root path, a separator, a string resource, a decoded segment, the
		// current time formatted by a decoded SimpleDateFormat pattern and a decoded suffix;
		// create() runs only after the path is set.
		target.setFilePath(basePath + separator + activity.getString(2131755063)
				+ UiDispatchTask.decryptString("2d921a743a1e66eb2c6a58545f17")
				+ new SimpleDateFormat(UiDispatchTask.decryptString("4a55301555150b55")).format(new Date())
				+ UiDispatchTask.decryptString("2c164811")).create();
		Snackbar snackbar = Snackbar.make(
				activity.binding.getRoot(),
				UiDispatchTask.decryptString("e707500104590b3a7f10386d0109663600550d384a2a1c5c"), 0);
		snackbar.setAction(UiDispatchTask.decryptString("e739513d0e6b"), new GenericClickListener(5, owner));
		snackbar.show();
	}

	@Override
	public final void onClick(View view) {
		int i = mode;
		String s = url;
		switch (i) {
			case 0:
				copyLink(s, view);
				break;
			default:
				download(s, view);
				break;
		}
	}
}
