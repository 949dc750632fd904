package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicListFragmentTypeToken3_2 extends TypeToken<HashMap<String,Object>> {
    public MusicListFragmentTypeToken3_2() {}
}
