/*
 * Gson type token capturing HashMap<String, Object>, so its generics survive erasure.
 */
package com.app.top.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WallpaperOneMapType11 extends TypeToken<HashMap<String, Object>> {
	public WallpaperOneMapType11() {
		super();
	}
}
