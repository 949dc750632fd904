/*
 * Gson type token for a map from string keys to any values.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class PlayListRefreshDataToken extends TypeToken<HashMap<String, Object>> {}
