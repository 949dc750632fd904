package com.valdeno.music.activity;

/**
 * Declares no methods here and only keeps a reference to its owner callback.
 */
public final class SeekBarChangeListener implements u627u62au639u643.ufeafufeb5u62aufedd {
    public final MusicControllerCallback owner;

    public SeekBarChangeListener(MusicControllerCallback musicControllerCallback) {
        this.owner = musicControllerCallback;
    }
}
