package com.zennetec.analytics.valk.layers.lifecycle.session;

/** Whether a tracked session is still running. */
public enum SessionState {
    ACTIVE,
    ENDED
}
