/*
 * Creates a new FormUiBridgeFactory, which needs no dependencies, on every get(), while
 * getInstance() hands out one shared provider kept in a lazily loaded holder class.
 */
package com.zennetec.mobilesky.parameter.clientscript;

import dagger.internal.Factory;

public final class FormUiBridgeFactoryProvider implements Factory<FormUiBridgeFactory> {
    @Override
    public FormUiBridgeFactory get() {
        return newInstance();
    }

    public static FormUiBridgeFactoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FormUiBridgeFactory newInstance() {
        return new FormUiBridgeFactory();
    }

    private static final class InstanceHolder {
        static final FormUiBridgeFactoryProvider INSTANCE = new FormUiBridgeFactoryProvider();
    }
}
