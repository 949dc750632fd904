package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PlayListAllFragmentTypeToken1_1 extends TypeToken<HashMap<String,Object>> {
    public PlayListAllFragmentTypeToken1_1() {}
}
