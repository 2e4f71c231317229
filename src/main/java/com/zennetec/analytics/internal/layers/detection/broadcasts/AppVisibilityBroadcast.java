package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Sticky record of whether the app is visible (in the foreground); a request to go to the
 * background state is ignored unless the latest one says the app is not visible.
 */
public class AppVisibilityBroadcast extends BroadcastEvent {
    private final boolean foreground;

    public AppVisibilityBroadcast(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
