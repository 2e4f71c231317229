/*
 * Wraps an SDK LifecycleSession in a subscribable broadcast event, keeping the session from
 * construction and handing it back unchanged through its getter.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

@Subscribe
public final class SdkSessionBroadcast extends BroadcastEvent {
    /**
     * Stickiness is declared per class as a public static constant.
     */
    public static final Stickiness STICKINESS = Stickiness.CLASS;
    /**
     * Set once in the constructor; because toString concatenates it, a null session prints as
     * "null".
     */
    private final LifecycleSession sdkSession;

    public SdkSessionBroadcast(LifecycleSession sdkSession) {
        this.sdkSession = sdkSession;
    }

    @Override
    public String toString() {
        return ConfigKey.decodeString("") + sdkSession;
    }

    public LifecycleSession getSdkSession() {
        return sdkSession;
    }
}
