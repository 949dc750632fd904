/*
 * Gson type token that captures HashMap<String,Object> for one JSON object.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BangListMapToken extends TypeToken<HashMap<String,Object>>{
    public BangListMapToken() {}
}
