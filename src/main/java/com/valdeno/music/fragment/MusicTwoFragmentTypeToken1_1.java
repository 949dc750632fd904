package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicTwoFragmentTypeToken1_1 extends TypeToken<HashMap<String,Object>> {
    public MusicTwoFragmentTypeToken1_1() {}
}
