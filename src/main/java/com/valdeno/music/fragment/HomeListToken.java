/*
 * Gson type token for the list of playlist maps that MusicListLoadCallback reads.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeListToken extends TypeToken<ArrayList<HashMap<String,Object>>> {
    public HomeListToken() {}
}
