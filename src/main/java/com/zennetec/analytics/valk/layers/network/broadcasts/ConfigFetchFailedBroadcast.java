package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Notification that loading the configuration for the agent has finished, either successfully
 * or after the last retry failed
 */
public final class ConfigFetchFailedBroadcast extends BroadcastEvent {
    @Override
    public String toString() {
        return Constants.decodeString("");
    }
}
