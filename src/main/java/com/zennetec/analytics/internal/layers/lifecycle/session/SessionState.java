package com.zennetec.analytics.internal.layers.lifecycle.session;

/** The phases an analytics session goes through, from READY to ENDED (or DISCARDED). */
public enum SessionState {
    READY,
    STARTING,
    STARTED,
    ACTIVE,
    FOREGROUND,
    BACKGROUND,
    RESUMED,
    PAUSED,
    ENDED,
    DISCARDED
}
