package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.DisplayInfo;

/**
 * Posted when the display configuration (its rotation) changes; the store records the new display
 * state at the event's time.
 */
public class DetectionPauseBroadcast extends BaseBroadcast {
    private final DisplayInfo displayInfo;

    public DetectionPauseBroadcast(DisplayInfo displayInfo) {
        this.displayInfo = displayInfo;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }
}
