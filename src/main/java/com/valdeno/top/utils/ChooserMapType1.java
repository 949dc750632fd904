/*
 * Gson type token for HashMap<String, Object>, used for the outer level of the chooser reply.
 */
package com.valdeno.top.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ChooserMapType1 extends TypeToken<HashMap<String, Object>> {
    public ChooserMapType1(){}
}
