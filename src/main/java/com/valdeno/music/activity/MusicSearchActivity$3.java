package com.valdeno.music.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the full generic list type for Gson, which erasure would otherwise lose.
 */
class MusicSearchActivity$3 extends TypeToken<ArrayList<HashMap<String, Object>>>{
    public MusicSearchActivity$3() {
    }
}
