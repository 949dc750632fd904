/*
 * Gives Gson the generic type ArrayList<HashMap<String,Object>> when parsing the song list of a
 * playlist.
 */
package com.valdeno.music.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SongsTypeToken extends TypeToken<ArrayList<HashMap<String,Object>>>{
    public SongsTypeToken() {}
}
