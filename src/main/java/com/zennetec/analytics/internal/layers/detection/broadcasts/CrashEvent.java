package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.crash.CrashReport;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Posted by the crash detector when an uncaught exception ends the app; the session lifecycle manager attaches the
 * report to the current session and closes it.
 */
public final class CrashEvent extends BroadcastEvent {

    public final CrashReport crashReport;

    public CrashEvent(CrashReport crashReport) {
        this.crashReport = crashReport;
    }
}
