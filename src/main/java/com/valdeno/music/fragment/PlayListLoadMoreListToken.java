/*
 * Gson type token for a list of maps from string keys to values.
 */
package com.valdeno.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

final class PlayListLoadMoreListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
