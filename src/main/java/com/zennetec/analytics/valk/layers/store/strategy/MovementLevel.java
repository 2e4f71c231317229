package com.zennetec.analytics.valk.layers.store.strategy;

/** The device's size class by screen diagonal, as the upload payload reports it (by ordinal). */
enum MovementLevel {
    SLOW,
    FAST
}
