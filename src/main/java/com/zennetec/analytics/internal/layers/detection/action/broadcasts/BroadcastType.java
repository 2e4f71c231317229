package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

/**
 * What kind of view interaction a {@link ViewEventBroadcast} reports; its ordinal is what the event
 * JSON carries.
 */
public enum BroadcastType {
    VIEW,
    CLICK,
    TAP,
    TOGGLE,
    TEXT_INPUT,
    SEEKBAR,
    LIST_ITEM,
    BACK,
    TOUCH_ACTION
}
