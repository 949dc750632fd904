package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PlayListAllFragmentTypeToken1_2 extends TypeToken<ArrayList<HashMap<String,Object>>> {
    public PlayListAllFragmentTypeToken1_2() {}
}
