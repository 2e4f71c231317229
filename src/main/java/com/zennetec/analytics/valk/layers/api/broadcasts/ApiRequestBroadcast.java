package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.valk.layers.TrackingMode;

/**
 * An API request seen by the app, with the application session it belongs to: the upload strategy records the
 * session (unless ignored) with the layer's events.
 */
public final class ApiRequestBroadcast extends BaseBroadcast {

    private final String sessionId;
    private final boolean ignored;
    private final TrackingMode mode;

    public ApiRequestBroadcast(String sessionId, boolean ignored, TrackingMode mode) {
        this.sessionId = sessionId;
        this.ignored = ignored;
        this.mode = mode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public TrackingMode getMode() {
        return mode;
    }
}
