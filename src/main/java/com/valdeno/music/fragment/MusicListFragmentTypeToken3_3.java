package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicListFragmentTypeToken3_3 extends TypeToken<ArrayList<HashMap<String,Object>>>{
    public MusicListFragmentTypeToken3_3() {}
}
