/*
 * Gson type token capturing HashMap<String, Object>, so its generics survive erasure.
 */
package com.app.top.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WallpaperSearchMapType22 extends TypeToken<HashMap<String, Object>> {
    public WallpaperSearchMapType22() {
    }
}
