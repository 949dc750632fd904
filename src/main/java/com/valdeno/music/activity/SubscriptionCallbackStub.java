/*
 * Subscription callback with no overrides, keeping all inherited default behaviour.
 */
package com.valdeno.music.activity;

import android.support.v4.media.MediaBrowserCompat;

public final class SubscriptionCallbackStub extends MediaBrowserCompat.SubscriptionCallback {
}
