/*
 * Carries one boolean flag through the bus; the no-argument constructor gives false, the same as
 * passing false explicitly.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class ToggleBroadcast extends BroadcastEvent {
    private final boolean enabled;

    public ToggleBroadcast(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleBroadcast() {
        this.enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
