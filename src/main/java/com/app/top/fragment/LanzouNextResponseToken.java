/*
 * Gson type token capturing HashMap<String, Object>, so its generics survive erasure.
 */
package com.app.top.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LanzouNextResponseToken extends TypeToken<HashMap<String, Object>> {
    public LanzouNextResponseToken() {}
}
