/*
 * Gson type token capturing ArrayList<HashMap<String, Object>> for list items at runtime.
 */
package com.app.top.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LanzouItemsToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public LanzouItemsToken() {}
}
