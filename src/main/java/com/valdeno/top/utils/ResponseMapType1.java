package com.valdeno.top.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for HashMap<String, Object>, for reading a JSON object as untyped values.
 */
class ResponseMapType1 extends TypeToken<HashMap<String, Object>> {
    ResponseMapType1(){}
}
