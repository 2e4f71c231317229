package com.zennetec.analytics.internal.layers.detection.screen_change;

/**
 * How a screen change came about: a screen shown (detected or set through the API), a dialog recorded,
 * or a screen that came back (resumed / restored), which the store does not offer to the listener.
 */
public enum ScreenChangeState {
    CHANGED,
    RECORD,
    RESUMED,
    RESTORED
}
