/*
 * Gson type token that captures HashMap<String, Object> for fromJson.
 */
package com.valdeno.top;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StartMapType3 extends TypeToken<HashMap<String, Object>> {
    public StartMapType3() {}
}
