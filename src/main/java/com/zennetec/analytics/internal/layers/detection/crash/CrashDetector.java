/*
 * Installs itself as the process-wide default uncaught-exception handler while the layer runs, and
 * remembers whichever handler it displaced. On a crash it posts a crash event only if the layer is
 * still started, then forwards the exception to the displaced handler when there was one. Stopping
 * puts that handler back, but only if no other handler has been installed in the meantime.
 */
package com.zennetec.analytics.internal.layers.detection.crash;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashEvent;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Detects uncaught exceptions while started: posts a crash event (the session records it before the app ends),
 * then hands the exception on to the handler that was installed before.
 */
public final class CrashDetector extends BaseDetectionLayer implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;

    public CrashDetector(EventBus broadcaster) {
        super(broadcaster);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips re-registration when this detector is already the default, so a second start
        // cannot record itself as its own previous handler and recurse endlessly on a crash.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    protected void onStop() {
        // Restores only when this detector is still the installed default; a handler installed
        // later by someone else is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        super.onStop();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Failures while building or posting the report are logged and swallowed, so they cannot
        // replace the original crash.
        try {
            if (isStarted()) {
                postBroadcast(new CrashEvent(new CrashReport(thread, throwable, Clock.now())));
            }
        } catch (Throwable t) {
            AnalyticsLogger.logError(t, JsonUtils.decode(""));
        } finally {
            // The finally block runs the hand-off even when posting failed; with no earlier
            // handler, nothing else sees the exception.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
