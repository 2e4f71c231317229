package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/** Sent by the legacy API when the app is put in the background; sync asks for the data to be handled at once. */
public final class BackgroundStateBroadcast extends BroadcastEvent {
    private final boolean sync;

    public BackgroundStateBroadcast(boolean sync) {
        this.sync = sync;
    }

    public boolean isSync() {
        return sync;
    }
}
