package com.zennetec.storage;

/**
 * Shared factory that creates a new EnvironmentStatusStore on every request
 */
public final class EnvironmentStatusStoreFactory implements dagger.internal.Factory<EnvironmentStatusStore> {

    /**
     * The same factory instance is returned on every call.
     */
    public static EnvironmentStatusStoreFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EnvironmentStatusStore newInstance() {
        // Every call creates a new store.
        return new EnvironmentStatusStore();
    }

    @Override
    public EnvironmentStatusStore get() {
        return newInstance();
    }

    /**
     * Holder class for lazy, thread-safe creation of the shared factory instance.
     */
    private static final class InstanceHolder {
        /**
         * The holder class is loaded the first time getInstance runs, so the instance is created
         * at most once.
         */
        static final EnvironmentStatusStoreFactory INSTANCE = new EnvironmentStatusStoreFactory();
    }
}
