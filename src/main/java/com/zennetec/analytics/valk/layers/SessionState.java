package com.zennetec.analytics.valk.layers;

/** Whether a tracked session is still running. */
public enum SessionState {
    ACTIVE,
    ENDED
}
