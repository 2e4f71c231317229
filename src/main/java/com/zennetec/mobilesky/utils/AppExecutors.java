package com.zennetec.mobilesky.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors shared through static accessors. They are created when the class loads
 * and never shut down.
 */
public class AppExecutors {

    /**
     * Executor that uses a cached pool of threads.
     * Threads are created as needed, and terminated if they wait
     * longer than 60 seconds for more work.
     */
    private static final Executor cachedExecutor = Executors.newCachedThreadPool();

    /**
     * Executes work sequentially by reusing the same single thread for
     * all work items.
     */
    private static final Executor serialExecutor = Executors.newSingleThreadExecutor();

    /**
     * Executor for executing work on the main thread.
     */
    private static final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * Accessor for cached executor
     *
     * @return cached executor
     */

    public static Executor getCachedExecutor() {
        return cachedExecutor;
    }

    /**
     * Accessor for serialized executor
     *
     * @return serial executor
     */
    public static Executor getSerialExecutor() {
        return serialExecutor;
    }

    /**
     * Accessor for main thread executor
     *
     * @return the main thread executor
     */
    public static Executor getMainThreadExecutor(){
        return mainThreadExecutor;
    }

}
