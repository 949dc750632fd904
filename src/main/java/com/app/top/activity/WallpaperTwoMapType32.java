/*
 * TypeToken subclass keeping HashMap<String, Object> generics available to Gson.
 */
package com.app.top.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WallpaperTwoMapType32 extends TypeToken<HashMap<String, Object>> {
}
