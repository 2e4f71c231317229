package com.zennetec.analytics.internal.layers.detection.performance;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;

/**
 * A performance trace recorded through the API; the stores keep its payload in the session's records.
 */
public final class PerformanceBroadcast extends BaseBroadcast {

    public final DefaultPerformanceTrace payload;

    public PerformanceBroadcast(DefaultPerformanceTrace payload) {
        this.payload = payload;
    }
}
