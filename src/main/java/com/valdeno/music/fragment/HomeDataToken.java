/*
 * Gson type token for the nested object that MusicListLoadCallback unwraps second.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeDataToken extends TypeToken<HashMap<String,Object>> {
    public HomeDataToken() {}
}
