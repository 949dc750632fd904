package com.app.top.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class JsonToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public JsonToken() {
    }
}
