/*
 * Handles a successful response for one media item. It parses the JSON body into nested maps and
 * stores one nested map as the service's details. It then rebuilds the service's timed-text buffer
 * from an optional list of entries. Finally it starts a Glide bitmap load of an image URL taken
 * from those details and enqueues a second HTTP request whose query embeds the item's media id.
 * Keys and text constants are kept as hex strings and decoded at each use by decodeXorHex.
 */
package com.app.music.notification;

import android.support.v4.media.MediaBrowserCompat.MediaItem;

import com.app.top.activity.ShortVideoResultHandler;
import com.valdeno.top.application.Application;
import com.valdeno.top.utils.ApiUtils;
import com.valdeno.top.utils.ResponseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MediaLoadTask extends ResponseCallback {

	// Hex-decodes the input and undoes a chained XOR with a fixed key.
	public static String decodeXorHex(String hex) {
		try {
			// Each pair of lowercase hex digits becomes one byte, and an odd trailing digit is
			// dropped; an empty input fails at data[0], which is caught, so an empty string is
			// returned.
			int len = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] data = new byte[len];
			String digits = "0123456789abcdef";
			for (int i = 0; i < len; i++) {
				data[i] = (byte) ((digits.indexOf(chars[i * 2]) << 4) | digits.indexOf(chars[i * 2 + 1]));
			}
			byte seed = (byte) 0x4d;
			// Only the first byte is XORed with the seed; each later byte is XORed with the
			// previous decoded byte and the underscore, so decoding must run strictly left to
			// right. For example, "61" gives 0x61 ^ 0x4d = 0x2c, a comma.
			byte prev = (byte) (data[0] ^ seed);
			data[0] = prev;
			for (int i = 1; i < len; i++) {
				prev = (byte) (data[i] ^ prev ^ '_');
				data[i] = prev;
			}
			return new String(data, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Receives the parsed details and timed text through MediaService's static setters.
	 */
	public final MediaService service;

	/**
	 * Supplies the media id placed in the follow-up request's query.
	 */
	public final MediaItem item;

	public MediaLoadTask(final MediaService service, final MediaItem item) {
		super(1);
		this.service = service;
		this.item = item;
	}

	@Override
	public final void onSuccess(int i, Object obj) {
		final MediaService service = this.service;
		String response = (String) obj;
		try {
			Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
			// Each level is re-serialized and parsed again so the nested value becomes a HashMap;
			// a missing key yields null and surfaces as a NullPointerException caught below, which
			// skips every later step.
			HashMap hashMap = (HashMap) new Gson().fromJson(response, type);
		Type type2 = new TypeToken<HashMap<String, Object>>() {}.getType();
		HashMap hashMap2 = (HashMap) new Gson().fromJson(new Gson().toJson(hashMap.get(decodeXorHex("295a4a4a"))), type2);
		Type type3 = new TypeToken<HashMap<String, Object>>() {}.getType();
		HashMap hashMap3 = (HashMap) new Gson().fromJson(new Gson().toJson(hashMap2.get(decodeXorHex("3e435e5651585756"))), type3);
		MediaService.setDetails(service, hashMap3);
		// The buffer is reset before entries are appended, so each response replaces the previous
		// timed text; it stays empty when the list field equals the sentinel string or the list is
		// empty.
		MediaService.setTimedText(service, new StringBuilder());
		if (!String.valueOf(hashMap2.get(decodeXorHex("21414e505a4558"))).equals(decodeXorHex("2344465f"))) {
			final ArrayList arrayList = (ArrayList) new Gson().fromJson(new Gson().toJson(hashMap2.get(decodeXorHex("21414e505a4558"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
			if (!arrayList.isEmpty()) {
				for (int i2 = 0; i2 < arrayList.size(); i2++) {
					// The start value is parsed as double seconds and cast to int before the
					// multiplication, so 12.7 becomes 12 and then 12000 milliseconds for
					// formatTime; each line is a prefix, the time, a separator, the entry's text
					// and a terminator.
					MediaService.getTimedText(service).append(decodeXorHex("16")).append(com.bumptech.glide.AppUtils.formatTime(Long.parseLong(String.valueOf((int) Double.parseDouble(String.valueOf(((HashMap) arrayList.get(i2)).get(decodeXorHex("39425b57")))) * 1000))))
							.append(decodeXorHex("63415f32")).append(((HashMap) arrayList.get(i2)).get(decodeXorHex("215a5854766a544455"))).append(decodeXorHex("47"));
				}
			}
		}
		// Integer.MIN_VALUE in override is Glide's original-size marker, so the bitmap loads
		// unscaled; the URL has one substring replaced before loading.
		final RequestBuilder requestBuilder = Glide.with(Application.instance).asBitmap().load(String.valueOf(MediaService.getDetails(service).get(decodeXorHex("3d4655"))).replace(decodeXorHex("6242595b40"), decodeXorHex("6244535740"))).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE);
		requestBuilder.into(new ImageLoadListener(0, this));
		// The URL is a fixed prefix, the API host and an encoded query with the media id between
		// two fixed parts; the reply goes to a ShortVideoResultHandler bound to this task.
		new http.NetRequest(decodeXorHex("25435f5b154a5f1e5c5d5254181a415d471e12521e1d5d5254180213060409415d47160813") + ApiUtils.host + ApiUtils.encodeQuery(decodeXorHex("3859494810524918505549425952646952065249095d4254060943584352474348455364614c7234454242414149411a53425d1209415d47160f4046594c481056454242414149410a4345584e59070943584352474348455364614c72344542424141493874425750535c516f543a2f41714744584318104e4412175e44594c5d590752490d52564a0701535e474c485974755841014b1b4f105653411f564240534a16035f5d1a0a45510552490b445206") + item.getDescription().getMediaId() + decodeXorHex("6b095d4459424442521b005442594c4a4e1c155c57515864635206524917544e5c474246093541505030155c575158626552065249145d545e0706544746")), null, null).build().enqueue(new ShortVideoResultHandler(2, this));
		}
		catch(JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
			}


	}


	/**
	 * Failures are ignored, leaving the service's details and timed text as they were.
	 */
	@Override
	public final void onError() {
	}


}
