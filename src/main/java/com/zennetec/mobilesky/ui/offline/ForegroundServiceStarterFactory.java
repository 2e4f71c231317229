/*
 * Dagger factory for ForegroundServiceStarter, shared through a single lazily created factory
 * instance that holds no state.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

public final class ForegroundServiceStarterFactory implements Factory<ForegroundServiceStarter> {

    public static ForegroundServiceStarterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ForegroundServiceStarter newInstance() {
        return new ForegroundServiceStarter();
    }

    @Override
    public ForegroundServiceStarter get() {
        // Every call builds a new ForegroundServiceStarter; the factory does not cache one.
        return newInstance();
    }

    private static final class SingletonHolder {

        /**
         * Created when SingletonHolder is first loaded, on the first getInstance call; JVM class
         * initialization makes this thread-safe.
         */
        static final ForegroundServiceStarterFactory INSTANCE = new ForegroundServiceStarterFactory();
    }
}
