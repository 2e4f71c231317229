/*
 * Event asking for the agent configuration to be loaded for a given SdkSession; the same instance
 * can carry an attempt count that callers raise through incrementRetryCount.
 */
package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;

/**
 * Request to load the configuration for the agent; counts the attempts made so far
 */
public final class ConfigRetryBroadcast extends BroadcastEvent {
    private SdkSession sdk;
    /**
     * Starts at zero and changes only through incrementRetryCount.
     */
    private int retryCount;

    public ConfigRetryBroadcast(SdkSession sdk) {
        this.sdk = sdk;
    }

    @Override
    public String toString() {
        return Constants.decodeString("");
    }

    public SdkSession getSdk() {
        return sdk;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }
}
