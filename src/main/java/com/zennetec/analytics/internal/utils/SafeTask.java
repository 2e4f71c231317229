package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;

/**
 * Runnable that records the current tick, runs {@link #execute()} and logs anything it throws.
 */
public abstract class SafeTask implements Runnable {
    @Override
    public final void run() {
        try {
            HandlerUtils.lastTick = Clock.now();
            execute();
        } catch (Throwable ex) {
            AnalyticsLogger.logError(ex, Constants.decodeString(""));
        }
    }

    public abstract void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;
}
