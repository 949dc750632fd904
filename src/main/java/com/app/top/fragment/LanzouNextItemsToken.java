/*
 * Gson type token capturing ArrayList<HashMap<String, Object>> for next-page items at runtime.
 */
package com.app.top.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LanzouNextItemsToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public LanzouNextItemsToken() {}
}
