package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

/**
 * A main-thread block (ANR) seen by the ANR detector: posted once while the thread is still blocked
 * (no end yet) and again with the time the block ended.
 */
public class DetectionLoadBroadcast extends BaseBroadcast {
    private final long start;
    private final Long end;
    private final int threshold;

    public DetectionLoadBroadcast(long start, Long end, int threshold, Session session) {
        this.start = start;
        this.end = end;
        this.threshold = threshold;
        setSession(session);
    }

    public long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    /** How long the thread was blocked; while it still is, the threshold it has passed. */
    public long getDuration() {
        return end == null ? threshold : end - start;
    }

    /** How many detection thresholds the block lasted (guess from the name: whole periods). */
    public long getCount() {
        return threshold <= 0 ? 0 : getDuration() / threshold;
    }
}
