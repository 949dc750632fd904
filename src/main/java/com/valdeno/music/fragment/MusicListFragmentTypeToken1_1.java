package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicListFragmentTypeToken1_1 extends TypeToken<HashMap<String,Object>> {
    public MusicListFragmentTypeToken1_1() {}
}
