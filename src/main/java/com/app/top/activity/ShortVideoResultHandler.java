/*
 * Takes string responses for the short-video screen and routes them by kind. Kinds 0 and 1 dismiss
 * the shared loading dialog and test the response for a decoded substring. On a match they hand
 * the work to ResultRunnable on background threads; otherwise they hide the screen's linear panel
 * with a transition and show a toast. Any other kind extracts a substring and feeds it to the
 * MediaService player. Literal strings are kept as hex and decoded at call time by three helpers
 * that differ only in their two XOR constants. For kinds 0 and 1, target must be a
 * ShortVideoActivity.
 */
package com.app.top.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.ResultRunnable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.notification.MediaService;
import com.valdeno.top.application.Application;
import com.valdeno.top.databinding.ActivityShortvideoBinding;
import com.valdeno.top.utils.ResponseCallback;
import com.bumptech.glide.AppUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShortVideoResultHandler extends ResponseCallback {
	public final int kind;
	public final Object target;

	public ShortVideoResultHandler(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}

	// Hex-decodes the input and undoes a chained XOR.
	public static String decodeHexXorOne(String hex) {
		try {
			// An odd-length input drops its last character; an empty input makes len 0, so
			// bytes[0] below throws and the catch returns an empty string, as it does for null.
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[len];
			for (int idx = 0; idx < len; idx++) {
				int pos = idx * 2;
				// Only lowercase hex digits are found; any other character gives indexOf -1, and
				// since -1 OR anything is -1 that byte becomes -1.
				int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
				// Example: the pair 'a','3' gives (10 << 4) | 3 = 163, which the byte cast stores
				// as -93.
				bytes[idx] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
			}
			byte key = (byte) 62;
			// The first byte is XORed with a fixed constant alone; each later output byte is the
			// previous output XOR the next input XOR key, so bytes are restored strictly left to
			// right.
			byte acc = (byte) (bytes[0] ^ 0x6b);
			bytes[0] = acc;
			for (int idx = 1; idx < len; idx++) {
				acc = (byte) (acc ^ bytes[idx] ^ key);
				bytes[idx] = acc;
			}
			// Bytes that are not valid UTF-8 become replacement characters rather than an
			// exception.
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// Hex-decodes the input and undoes a chained XOR.
	public static String decodeXorHex(String hex) {
		try {
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[len];
			for (int idx = 0; idx < len; idx++) {
				int pos = idx * 2;
				int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
				bytes[idx] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
			}
			// Same decoding as decodeHexXorOne except that the chained key is 63.
			byte key = (byte) 63;
			byte acc = (byte) (bytes[0] ^ 0x6b);
			bytes[0] = acc;
			for (int idx = 1; idx < len; idx++) {
				acc = (byte) (acc ^ bytes[idx] ^ key);
				bytes[idx] = acc;
			}
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// Hex-decodes the input and undoes a chained XOR.
	public static String decodeHexXorThree(String hex) {
		try {
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[len];
			for (int idx = 0; idx < len; idx++) {
				int pos = idx * 2;
				int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
				bytes[idx] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
			}
			// Same decoding, but with chained key 29 and first-byte constant 0x48.
			byte key = (byte) 29;
			byte acc = (byte) (bytes[0] ^ 0x48);
			bytes[0] = acc;
			for (int idx = 1; idx < len; idx++) {
				acc = (byte) (acc ^ bytes[idx] ^ key);
				bytes[idx] = acc;
			}
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Any kind other than 0 or 1 falls to handleMediaResult.
	 */
	public final void handleResult(String result) {
		int mode = kind;
		Object host = target;
		switch (mode) {
			case 0:
				handleVideoResult(result, host);
				break;
			case 1:
				handleVideoResultAlt(result, host);
				break;
			default:
				handleMediaResult(result, host);
				break;
		}
	}

	private void handleVideoResult(String result, Object host) {
		// Dismissing before the try closes the dialog on the match branch, the no-match branch and
		// the exception path alike.
		AppUtils.loadingDialog.dismiss();
		try {
			// shutdown right after execute still lets the one queued task run, but accepts no more
			// work, so the worker thread ends once the task finishes.
			if (result.contains(decodeXorHex("03233f3b"))) {
				ExecutorService executor = Executors.newSingleThreadExecutor();
				executor.execute(new ResultRunnable(4, this, result));
				executor.shutdown();
			} else {
				// Visibility 4 is View.INVISIBLE, so the panel keeps its space in the layout;
				// toast duration 0 is LENGTH_SHORT.
				ShortVideoActivity activity = (ShortVideoActivity) host;
				TransitionManager.beginDelayedTransition(((ActivityShortvideoBinding) activity.binding).getRoot(),
						new AutoTransition());
				((ActivityShortvideoBinding) activity.binding).linear.setVisibility(4);
				Toast.makeText(activity.context, decodeXorHex("83703b7a47314a7e2a66632e"), 0).show();
			}
		} catch (Exception e) {
			// A failure, for example a null result throwing on contains, shows the same UI as a
			// response without the substring.
			e.printStackTrace();
			ShortVideoActivity activity = (ShortVideoActivity) host;
			TransitionManager.beginDelayedTransition(((ActivityShortvideoBinding) activity.binding).getRoot(),
					new AutoTransition());
			((ActivityShortvideoBinding) activity.binding).linear.setVisibility(4);
			Toast.makeText(activity.context, decodeXorHex("83703b7a47314a7e2a66632e"), 0).show();
		}
	}

	private void handleVideoResultAlt(String result, Object host) {
		AppUtils.loadingDialog.dismiss();
		try {
			// The same decoded string serves as both the presence test and the split separator
			// below.
			if (result.contains(decodeHexXorOne("03223e3a"))) {
				Context context = ((ShortVideoActivity) host).context;
				// String.split reads its argument as a regular expression. Each resulting piece
				// starts its own Thread, so the thread count grows with the number of pieces.
				for (String part : AppUtils.textBetween(result, decodeHexXorOne("03223e3a"), "")
						.split(decodeHexXorOne("03223e3a"))) {
					new Thread(new ResultRunnable(5, this, part)).start();
				}
			} else {
				ShortVideoActivity activity = (ShortVideoActivity) host;
				TransitionManager.beginDelayedTransition(((ActivityShortvideoBinding) activity.binding).getRoot(),
						new AutoTransition());
				((ActivityShortvideoBinding) activity.binding).linear.setVisibility(4);
				Toast.makeText(activity.context, decodeHexXorOne("83713a7b46304b7f2b67622f"), 0).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ShortVideoActivity activity = (ShortVideoActivity) host;
			TransitionManager.beginDelayedTransition(((ActivityShortvideoBinding) activity.binding).getRoot(),
					new AutoTransition());
			((ActivityShortvideoBinding) activity.binding).linear.setVisibility(4);
			Toast.makeText(activity.context, decodeHexXorOne("83713a7b46304b7f2b67622f"), 0).show();
		}
	}

	private void handleMediaResult(String result, Object host) {
		try {
			MediaPlayer player = MediaService.getPlayer();
			Application application = Application.instance;
			// The data source is the text between two decoded delimiters. prepareAsync returns at
			// once, and readiness is reported through the player's listeners.
			player.setDataSource(AppUtils.textBetween(result, decodeHexXorThree("3d1a034c"),
					decodeHexXorThree("42")));
			MediaService.getPlayer().prepareAsync();
		} catch (IllegalStateException | IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSuccess(int code, Object data) {
		// All three cases do the same thing; data must be a String or the cast throws
		// ClassCastException.
		switch (kind) {
			case 0:
				handleResult((String) data);
				break;
			case 1:
				handleResult((String) data);
				break;
			default:
				handleResult((String) data);
				break;
		}
	}

	@Override
	public final void onError() {
		// Only kinds 0 and 1 dismiss the loading dialog on error; other kinds ignore the error.
		switch (kind) {
			case 0:
				AppUtils.loadingDialog.dismiss();
				break;
			case 1:
				AppUtils.loadingDialog.dismiss();
				break;
		}
	}
}
