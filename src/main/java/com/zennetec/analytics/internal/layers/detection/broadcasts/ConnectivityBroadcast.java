package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Posted by the foreground detector when the app comes to or leaves the foreground: sessions
 * start while it is connected (an activity is shown) and uploads drain when it is not.
 */
public class ConnectivityBroadcast extends BroadcastEvent {
    private final boolean connected;

    public ConnectivityBroadcast(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
