package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;

/**
 * The soft keyboard's state (one of the keyboard states of DetectionConstants) as the keyboard detection layer
 * saw it; the store records it with the session's view events.
 */
public final class KeyboardStateBroadcast extends ViewEventBroadcast {

    private final int state;

    public KeyboardStateBroadcast(int state) {
        super(BroadcastType.VIEW);
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isVisible() {
        return state != 0;
    }

    public String describeState() {
        return String.valueOf(state);
    }
}
