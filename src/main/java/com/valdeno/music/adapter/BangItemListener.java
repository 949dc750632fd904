/*
 * Declares no methods, so it can serve only as a marker type.
 */
package com.valdeno.music.adapter;

public interface BangItemListener {
}
