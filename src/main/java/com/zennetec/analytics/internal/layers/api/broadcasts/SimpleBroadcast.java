/*
 * Defines a bus event with no data whose toString simply defers to BroadcastEvent.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class SimpleBroadcast extends BroadcastEvent {


    @Override
    public String toString() {
        return super.toString();
    }
}
