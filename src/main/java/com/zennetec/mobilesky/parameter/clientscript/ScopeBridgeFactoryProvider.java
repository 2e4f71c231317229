/*
 * Creates a new ScopeBridgeFactory on every get(), with one shared provider instance exposed by
 * getInstance() through a lazily loaded holder class.
 */
package com.zennetec.mobilesky.parameter.clientscript;

import dagger.internal.Factory;

public final class ScopeBridgeFactoryProvider implements Factory<ScopeBridgeFactory> {
    @Override
    public ScopeBridgeFactory get() {
        return newInstance();
    }

    public static ScopeBridgeFactoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ScopeBridgeFactory newInstance() {
        return new ScopeBridgeFactory();
    }

    private static final class InstanceHolder {
        static final ScopeBridgeFactoryProvider INSTANCE = new ScopeBridgeFactoryProvider();
    }
}
