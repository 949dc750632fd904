/*
 * Lets the user pick a short-video source from a dropdown, type a keyword and start a search
 * request whose result goes to ShortVideoResultHandler, while hosting a video player with a
 * layered controller. initActivity reads the source list from StartActivity.peizhi into
 * shortvideo_api, fills the dropdown and preselects the first entry. Dropdown clicks update
 * position, and the go button runs go, which reads the entry at position and hands its fields to
 * getVideoUrl. The player is released before each new request and follows the activity lifecycle
 * through pause, resume and release.
 */
package com.app.top.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.valdeno.top.StartActivity;
import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityShortvideoBinding;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import component.ControlView;
import component.CutoutView;
import component.LoadingView;
import http.NetRequest;
import com.google.gson.Gson;
import network.HttpClient;
import util.TextEncoder;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortvideoBinding> {

	/**
	 * Set from the first source entry during setup; stays null when the source list is empty.
	 */
	private String api;
	private StandardVideoController controller;
	/**
	 * Source entries, each a string-keyed map; its order matches the dropdown items, so a dropdown
	 * index is also a valid index here.
	 */
	private ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	/**
	 * Index of the chosen source entry; starts at the first entry and changes only through
	 * onItemSelected.
	 */
	private int position = 0;
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.navigationBarColor(2131034169);
		// 0x21 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL, so dark status-bar text and
		// dark navigation icons are used unless the configuration is exactly normal-type night
		// mode.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 110));
		binding.ctl.setSubtitle(stringDecrypt("", 110));
		binding.toolbar.setNavigationOnClickListener(new ShortVideoClickListener(this, 0));
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new CutoutView(this));
		//自定义的控制组件
		ControlView customView = new ControlView(this, null);
		// The custom control starts hidden; a view in its inflated layout gets a click listener
		// that is handed this same control view.
		customView.setVisibility(View.GONE);
		LayoutInflater.from(customView.getContext()).inflate(2131427406, customView, true);
		customView.findViewById(2131231341).setOnClickListener(new com.google.android.material.datepicker.OverlayCloseListener(2, customView));
		//设置自定义View可点击，不然点击穿透了。
		customView.setClickable(true);
		controller.addControlComponent(customView);
		controller.addControlComponent(new LoadingView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new CompleteView(this));
		//将控制器添加到播放器中
		binding.videoview.setVideoController(controller);
		// Serializing the stored config value to JSON and parsing it back turns it into a typed
		// list of string-keyed maps.
		shortvideo_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(StartActivity.peizhi.get(stringDecrypt("", 110))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// One label per entry, in list order, so dropdown item i refers to shortvideo_api entry i.
		final String[] items = new String[shortvideo_api.size()];
		for (int id = 0; id < shortvideo_api.size(); id++){
			items[id] = String.valueOf(shortvideo_api.get(id).get(stringDecrypt("", 110)));
		}
		// With an empty source list get(0) throws; the exception is printed and the field and api
		// stay unset, so setup still completes.
		try {
			binding.textInputEditText2.setText(String.valueOf(shortvideo_api.get(0).get(stringDecrypt("", 110))));
			api = String.valueOf(shortvideo_api.get(0).get(stringDecrypt("", 110)));
		}catch(IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<> (this, 2131427532, items);
		binding.textInputEditText2.setAdapter(adapter);
		// Choosing a dropdown item updates position, which go reads later.
		binding.textInputEditText2.setOnItemClickListener(new DropdownItemClickListener(this, 0));
		binding.go.setOnClickListener(new ShortVideoClickListener(this, 1));
	}

	/**
	 * Static entry points let listener objects reach this activity's private members; they receive
	 * the activity as an argument.
	 */
	public static void handleBackClick(ShortVideoActivity activity, View v) {
		activity.onBackPressed();
	}

	public static void onItemSelected(ShortVideoActivity activity, int index) {
		activity.position = index;
	}

	public static void handleGoClick(ShortVideoActivity activity, View v) {
		activity.go(v);
	}

	/**
	 * Needs a non-empty keyword, otherwise only a toast is shown. Reads base URL, request type,
	 * header JSON and parameter JSON from the entry at position; a substring in the parameter JSON
	 * is replaced by the keyword passed through TextEncoder.encode before parsing, so the keyword
	 * travels inside the parameter values. Expects position to index an existing entry.
	 */
	private void go(View v) {
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText()))) {
				getVideoUrl(String.valueOf(shortvideo_api.get(position).get(stringDecrypt("", 110))), String.valueOf(shortvideo_api.get(position).get(stringDecrypt("", 110))), new Gson().fromJson(String.valueOf(shortvideo_api.get(position).get(stringDecrypt("", 110))), new TypeToken<HashMap<String, String>>(){}.getType()), new Gson().fromJson(String.valueOf(shortvideo_api.get(position).get(stringDecrypt("", 110))).replace(stringDecrypt("", 110), TextEncoder.encode(String.valueOf(binding.textInputEditText1.getText()))), new TypeToken<HashMap<String, String>>(){}.getType()), String.valueOf(binding.textInputEditText1.getText()));
			}
			else {
				Toast.makeText(context, stringDecrypt("", 110), Toast.LENGTH_SHORT).show();
			}
	}
	/**
	 * Does nothing, leaving the player and loading state untouched, when either of the two
	 * interface names decoded by AppUtils is among the interfaces that are up.
	 */
	private void getVideoUrl(String basicurl, String type, HashMap<String,String> headers, HashMap<String,String> params, String keyword) {
		ArrayList<String> upInterfaces = new ArrayList<>();
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface network : interfaces) {
				if (network.isUp()) {
					upInterfaces.add(network.getName());
				}
			}
		}catch(Exception ignored) {

		}
		// Only requests when none of the two listed network interfaces is up
		if (!upInterfaces.contains(com.bumptech.glide.AppUtils.decode("")) && !upInterfaces.contains(com.bumptech.glide.AppUtils.decode(""))) {
		// Stops the current video before the loading indicator appears for the new request.
		binding.videoview.release();
		com.bumptech.glide.AppUtils.showLoading(context);
		// This type builds the URL from the base plus the encoded keyword, then appends every
		// param as a query parameter, e.g. a base ending in ?q= with params {page: 1} becomes
		// base?q=<encoded keyword>&page=1.
		if (type.equals(stringDecrypt("", 110))) {
			String url = new StringBuilder(basicurl).append(TextEncoder.encode(keyword)).toString();
			if (params != null && url != null && !params.isEmpty()) {
				Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
				for (String key : params.keySet()) {
					uriBuilder.appendQueryParameter(key, params.get(key));
				}
				url = uriBuilder.build().toString();
			}
			// The params map is passed to NetRequest as well; the result goes to handler mode 0.
			new NetRequest(url, params, headers).build().execute(new ShortVideoResultHandler(0, this));
		}
		else if (type.equals(stringDecrypt("", 110))) {
			NetRequest request = HttpClient.newRequest();
			request.headers = headers;
			request.params = params;
			request.url = basicurl;
			request.build().execute(new ShortVideoResultHandler(1, this));
		}
		else {
			// No request was started for any other type, so the loading indicator shown above is
			// dismissed at once.
			com.bumptech.glide.AppUtils.dismissLoading();
		}
		}
	}

	/**
	 * Each pair of characters becomes one byte: the high nibble is the position of the first
	 * character in a lookup string, the low nibble that of the second. The first byte is XORed
	 * with 0x79; each later byte is XORed with the previous decoded byte and with aKey ^ 0x7D (for
	 * aKey 110, 0x6E ^ 0x7D = 0x13). Any exception, such as input shorter than two characters, is
	 * printed and yields an empty string.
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
			byte key = (byte)(aKey ^ 0x7D);
			bytes[0] = (byte)(x = (byte)(bytes[0] ^ 0x79));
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

	/**
	 * In full screen, back restores portrait orientation and leaves full screen instead of closing
	 * the activity; only outside full screen does the default back handling run.
	 */
	@SuppressLint(value={"SourceLockedOrientationActivity", "MissingSuperCall"})
	@Override
	public void onBackPressed() {
		if (!binding.videoview.isFullScreen()) {
			super.onBackPressed();
		} else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity != null && binding.videoview.isFullScreen()) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				binding.videoview.stopFullScreen();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// setShowAsAction(2) is SHOW_AS_ACTION_ALWAYS, so this item with id 0 always sits in the
		// toolbar; onOptionsItemSelected matches that id.
		menu.add(0, 0, 0, stringDecrypt("", 110)).setIcon(2131165395).setShowAsAction(2);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player's resources when the activity is destroyed.
		binding.videoview.release();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 0 is the toolbar item added above; it opens DownloadActivity, and the item is still
		// passed on to the base class.
		if (item.getItemId() == 0) {
			{
				android.content.Intent intent = new android.content.Intent();
				intent.setClass(context, DownloadActivity.class);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback pauses with the activity and picks up again in onResume.
		binding.videoview.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
}
