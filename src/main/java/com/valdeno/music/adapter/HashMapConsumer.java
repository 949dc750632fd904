/*
 * Callback with one method that receives a map keyed by strings.
 */
package com.valdeno.music.adapter;

import java.util.HashMap;

public interface HashMapConsumer {
    public void accept(HashMap<String,Object> value);
}
