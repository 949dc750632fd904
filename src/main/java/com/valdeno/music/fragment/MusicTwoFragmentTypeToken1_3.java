package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicTwoFragmentTypeToken1_3 extends TypeToken<ArrayList<HashMap<String,Object>>> {
    public MusicTwoFragmentTypeToken1_3() {}
}
