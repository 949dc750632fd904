package com.valdeno.music.activity;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
public final class MediaSessionCallbackStub extends android.support.v4.media.u63au637u62fu633_2 {
}
