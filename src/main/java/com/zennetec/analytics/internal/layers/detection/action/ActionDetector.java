/*
 * Detection layer for back-button presses: its single component, a KeyDetector, receives key
 * events from the host and uses this layer to post ViewEventBroadcasts on the bus.
 */
package com.zennetec.analytics.internal.layers.detection.action;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ActionDetector extends BaseDetectionLayer {

    private final GestureDetectionHost detector;

    public ActionDetector(GestureDetectionHost detector, EventBus bus) {
        super(bus);
        this.detector = detector;
    }

    @Override
    public DetectionComponent[] createComponents() {
        // The KeyDetector keeps a reference to this layer so it can post through it.
        return new DetectionComponent[]{new KeyDetector(this, detector)};
    }
}
