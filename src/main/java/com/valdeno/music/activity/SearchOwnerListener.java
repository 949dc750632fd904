package com.valdeno.music.activity;

/**
 * Only holds the owner reference and adds no methods of its own.
 */
public final class SearchOwnerListener implements listeners.OwnerListener {

    public final MusicControllerCallback owner;

    public SearchOwnerListener(MusicControllerCallback owner) {
        this.owner = owner;
    }

}
