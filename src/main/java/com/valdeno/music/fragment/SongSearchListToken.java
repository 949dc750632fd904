/*
 * Gson type token that captures ArrayList<HashMap<String,Object>> for fromJson.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SongSearchListToken extends TypeToken<ArrayList<HashMap<String,Object>>> {
    public SongSearchListToken() {}
}
