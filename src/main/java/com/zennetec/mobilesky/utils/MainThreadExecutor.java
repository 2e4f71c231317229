package com.zennetec.mobilesky.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An executor that posts tasks to the main thread using a Handler.
 */
public class MainThreadExecutor implements Executor {

    /**
     * Bound to the main looper whatever thread constructs this executor.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Tasks run later on the main thread, never inline, even when execute is called from the
        // main thread.
        mainHandler.post(command);
    }
}
