/*
 * Gson type token for HashMap<String, Object>, used for the innermost chooser map that holds the
 * links.
 */
package com.valdeno.top.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ChooserMapType3 extends TypeToken<HashMap<String, Object>> {
    public ChooserMapType3(){}
}
