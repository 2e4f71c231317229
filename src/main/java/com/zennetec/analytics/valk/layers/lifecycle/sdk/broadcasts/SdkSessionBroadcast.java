/*
 * Event that hands an SdkSession to bus subscribers. The session is fixed at construction.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;

public final class SdkSessionBroadcast extends BroadcastEvent {

    private final SdkSession sdkSession;

    public SdkSessionBroadcast(SdkSession sdkSession) {
        this.sdkSession = sdkSession;
    }


    public SdkSession getSdkSession(){
        return sdkSession;
    }

    @Override public String toString() {
        // Appends the session's string form to a decoded prefix. The string form is "null" when no
        // session was given.
        return CollectionUtils2.decode("") + sdkSession;
    }
}
