package com.zennetec.analytics.valk.layers;

/** How an application session is tracked, as the API request reports it. */
public enum TrackingMode {
    ACTIVE,
    PASSIVE
}
