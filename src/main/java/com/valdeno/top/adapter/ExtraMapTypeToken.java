/*
 * Gives Gson the full generic type HashMap<String, Object> for parsing.
 */
package com.valdeno.top.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ExtraMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
