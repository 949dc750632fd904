/*
 * Parses a JSON string response for WallpaperTwoActivity: the whole map, then one key's nested
 * map, then a list from that nested map, stored as listmap1. The list is bound through
 * WallpaperTwoAdapter in a three-column grid, with item clicks going to SwitchDelegate(11, this).
 * The swipe-refresh layout srl is finished on both success and error.
 */
package com.app.top.activity;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperTwoAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperTwoResultHandler extends ResponseCallback {
	public final WallpaperTwoActivity activity;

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
			// Same decoding as the other handlers, with key 79 and first-byte constant 0x1a.
			byte key = (byte) 79;
			byte acc = (byte) (bytes[0] ^ 0x1a);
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

	public WallpaperTwoResultHandler(WallpaperTwoActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int code, Object data) {
		String result = (String) data;
		// Finishing the refresh before parsing stops the indicator even when parsing later fails,
		// though it is still reported as successful.
		activity.binding.srl.finishRefresh(true);
		try {
			WallpaperTwoActivity.setMap(activity,
					(HashMap) new Gson().fromJson(result, new WallpaperTwoMapType21().getType()));
			// getMap must return the top-level map stored just above, so these two calls cannot be
			// swapped.
			WallpaperTwoActivity.setMap(activity,
					(HashMap) new Gson().fromJson(
							new Gson().toJson(WallpaperTwoActivity.getMap(activity).get(decodeXorHex("685859"))),
							new WallpaperTwoMapType22().getType()));
			// The list key is looked up in the nested map, not in the original response.
			WallpaperTwoActivity.setListmap1(activity,
					(ArrayList) new Gson().fromJson(new Gson().toJson(
							WallpaperTwoActivity.getMap(activity).get(decodeXorHex("6c5c584952454d42"))),
							new WallpaperTwoListType23().getType()));
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());

			BaseAdapter<HashMap<String, Object>> adapter = new WallpaperTwoAdapter(WallpaperTwoActivity.getListmap1(activity));
			adapter.setOnItemClickListener(
					new SwitchDelegate(11, this));
			// Each success installs a new GridLayoutManager with span count 3 before the adapter
			// is set.
			activity.binding.rv.setLayoutManager(new GridLayoutManager(activity.context, 3));
			activity.binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError() {
		// finishRefresh(false) marks the refresh as failed; the data and the list stay unchanged.
		activity.binding.srl.finishRefresh(false);
	}
}
