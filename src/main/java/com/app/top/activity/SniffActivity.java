/*
 * Sets up the toolbar and system-bar styling, returns on the navigation button, and adds a toolbar
 * item that opens DownloadActivity.
 */
package com.app.top.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivitySniffBinding;

public class SniffActivity extends BaseActivity<ActivitySniffBinding> {

	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.navigationBarColor(2131034169);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});
	}

	/**
	 * Static back handler for listener objects that receive the activity as an argument.
	 */
	public static void handleClick(SniffActivity activity, android.view.View view) {
		activity.onBackPressed();
	}

	/**
	 * Same pair-to-byte decoding as the other activities, with first-byte mask 0x59 and key aKey ^
	 * 0x16, e.g. 40 gives 0x28 ^ 0x16 = 0x3E; failures are printed and return an empty string.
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
			byte key = (byte)(aKey ^ 0x16);
			bytes[0] = (byte)(x = (byte)(bytes[0] ^ 0x59));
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
		// Action flag 2 keeps the item always in the toolbar; its id 0 is what
		// onOptionsItemSelected checks.
		menu.add(0, 0, 0, stringDecrypt("", 40)).setIcon(2131165408).setShowAsAction(2);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			{
				android.content.Intent intent = new android.content.Intent();
				intent.setClass(context, DownloadActivity.class);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
