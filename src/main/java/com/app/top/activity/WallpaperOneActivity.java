/*
 * Loads wallpaper data with a single request started during setup, and lets
 * WallpaperOneResultHandler keep its results through the static map and list accessors. The
 * handler's failure hook covers both a failed request and a URL rejected while building it. A
 * toolbar item opens WallpaperSearchActivity.
 */
package com.app.top.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.app.top.base.BaseActivity;
import com.valdeno.music.activity.GenericClickListener;
import com.valdeno.top.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.NetRequest;

public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

	/**
	 * Latest single map stored by the result side; setMap replaces it rather than merging into it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Latest list stored by the result side; setList swaps the whole reference.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.navigationBarColor(2131034169);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 123));
		binding.ctl.setSubtitle(stringDecrypt("", 123));
		// Back navigation goes through GenericClickListener with mode 8, which gets this activity.
		binding.toolbar.setNavigationOnClickListener(new GenericClickListener(8, this));
		String url = stringDecrypt("", 123);
		WallpaperOneResultHandler handler = new WallpaperOneResultHandler(this);
		// A URL that is not http(s) fails when built (StartActivity catches it the same way): the
		// failure hook runs, as for a failed request.
		try {
			new NetRequest(url, null, null).build().execute(handler);
		} catch (IllegalArgumentException e) {
			handler.onError();
		}
	}

	// Accessors used by the listener and response callback classes.
	public static void handleClick(WallpaperOneActivity activity, View view) {
		activity.onBackPressed();
	}

	/**
	 * The setters take raw types, so any map or list is accepted without a check; callers must
	 * store String-keyed entries to match the field types.
	 */
	public static void setMap(WallpaperOneActivity activity, HashMap map) {
		activity.map = map;
	}

	public static HashMap getMap(WallpaperOneActivity activity) {
		return activity.map;
	}

	public static void setList(WallpaperOneActivity activity, ArrayList listmap) {
		activity.listmap = listmap;
	}

	public static ArrayList getList(WallpaperOneActivity activity) {
		return activity.listmap;
	}

	/**
	 * Same decoding scheme with first-byte mask 0x4A and key aKey ^ 0x63; for 123, 0x7B ^ 0x63 =
	 * 0x18.
	 */
	public static String stringDecrypt(String code, int aKey) {
		try {
			byte x;
			int len = code.length() / 2;
			char[] chars = code.toCharArray();
			byte[] bytes = new byte[len];
			for (int n = 0; n < len; n++) {
				bytes[n] = (byte)("".indexOf(chars[n * 2]) << 4 | "".indexOf(chars[n * 2 + 1]));
			}
			byte key = (byte)(aKey ^ 0x63);
			bytes[0] = (byte)(x = (byte)(bytes[0] ^ 0x4A));
			for (int i = 1; i < len; i++) {
				bytes[i] = (byte)(x = (byte)(x ^ bytes[i] ^ key));
			}
			return new String(bytes, "");
		}
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, stringDecrypt("", 123)).setIcon(2131165409).setShowAsAction(2);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 0 is the toolbar item added above; it opens WallpaperSearchActivity, and the item is
		// still passed on to the base class.
		if (item.getItemId() == 0) {
			{
				android.content.Intent intent = new android.content.Intent();
				intent.setClass(context, WallpaperSearchActivity.class);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
