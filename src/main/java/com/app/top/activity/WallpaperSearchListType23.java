/*
 * Gson type token capturing ArrayList<HashMap<String, Object>>, so the generic list type survives
 * erasure at runtime.
 */
package com.app.top.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class WallpaperSearchListType23 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public WallpaperSearchListType23() {
    }
}
