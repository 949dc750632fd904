/*
 * Parses a JSON string response for WallpaperOneActivity in three Gson passes. The whole response
 * becomes a map, one key's value is re-serialized and parsed as the replacement map, then another
 * key's value from that map is parsed as a list. Each stage is stored on the activity, and the
 * list is bound through a WallpaperOneAdapter to the RecyclerView rv with an animated transition.
 * Item clicks go to SwitchDelegate(7, this). Errors leave the screen unchanged.
 */
package com.app.top.activity;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperOneAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperOneResultHandler extends ResponseCallback {
	public final WallpaperOneActivity activity;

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
			// Same hex-and-chained-XOR decoding as the other result handlers, with key 65 and
			// first-byte constant 0x36.
			byte key = (byte) 65;
			byte acc = (byte) (bytes[0] ^ 0x36);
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

	public WallpaperOneResultHandler(WallpaperOneActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int code, Object data) {
		String result = (String) data;
		try {
			WallpaperOneActivity.setMap(activity,
					(HashMap) new Gson().fromJson(result, new WallpaperOneMapType11().getType()));
			// The order matters here: getMap must return the outer map stored just above. The
			// toJson/fromJson round trip converts Gson's generic value into the type given by
			// WallpaperOneMapType12.
			WallpaperOneActivity.setMap(activity,
					(HashMap) new Gson().fromJson(
							new Gson().toJson(WallpaperOneActivity.getMap(activity).get(decodeXorHex("445657"))),
							new WallpaperOneMapType12().getType()));
			// This lookup runs on the replaced, inner map, so the list key belongs to the nested
			// object, not to the top-level response.
			WallpaperOneActivity.setList(activity,
					(ArrayList) new Gson().fromJson(new Gson().toJson(
							WallpaperOneActivity.getMap(activity).get(decodeXorHex("5543545043495c4a"))),
							new WallpaperOneListType13().getType()));
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());

			BaseAdapter<HashMap<String, Object>> adapter = new WallpaperOneAdapter(WallpaperOneActivity.getList(activity));
			adapter.setOnItemClickListener(
					new SwitchDelegate(7, this));
			activity.binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Errors are ignored, so whatever list is already shown stays in place.
	 */
	@Override
	public final void onError() {
	}
}
