/*
 * Gson type token for a list of string-keyed maps; lazyLoad uses it to parse the banner entries.
 */
package com.app.top.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeOneListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HomeOneListToken() {
    }
}
