package com.zennetec.analytics.internal.layers.network;

/** Whether a log upload policy entry is on (stored by ordinal in the SDK's preferences). */
public enum PolicyState {
    OFF,
    ON
}
