/*
 * Gson type token for the whole home response object in MusicListLoadCallback.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeMapToken extends TypeToken<HashMap<String,Object>> {
    public HomeMapToken() {}
}
