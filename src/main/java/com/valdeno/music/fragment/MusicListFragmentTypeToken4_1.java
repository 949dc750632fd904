package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicListFragmentTypeToken4_1 extends TypeToken<HashMap<String,Object>>{
    public MusicListFragmentTypeToken4_1() {}
}
