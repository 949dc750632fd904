package com.app.top.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.NetRequest;

public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ufe99u644ufea9u62c_2 immersionBar = com.gyf.immersionbar.ufe99u644ufea9u62c_2.فﻍﺥﻙ(this);
		immersionBar.ﺹﻅﻍز(binding.toolbar);
		immersionBar.ﺙلﺩج(2131034169);
		immersionBar.غﻝزث(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.ﻝجﻭق(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.ﺵﺱﻭع();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 123));
		binding.ctl.setSubtitle(stringDecrypt("", 123));
		binding.toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});
		String url = stringDecrypt("", 123);
		new NetRequest(url, null, null).build().execute(new WallpaperOneResultHandler(this));
	}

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
		menu.add(0, 0, 0, stringDecrypt("", 123)).setIcon(((2131165409))).setShowAsAction(((2)));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ((0))) {
			{
				android.content.Intent intent = new android.content.Intent();
				intent.setClass(context, WallpaperSearchActivity.class);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
