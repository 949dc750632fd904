package com.valdeno.top;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StartActivity$2$5 extends TypeToken<HashMap<String, Object>> {
    public StartActivity$2$5() {}
}
