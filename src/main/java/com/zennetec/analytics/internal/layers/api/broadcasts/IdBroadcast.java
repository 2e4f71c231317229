/*
 * Carries a single string key through the bus; it is set once in the constructor and never
 * changed.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class IdBroadcast extends BroadcastEvent {
    private final String key;

    public IdBroadcast(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
