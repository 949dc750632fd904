package com.valdeno.top.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class NewItemTypeToken extends TypeToken<HashMap<String, Object>> {
}
