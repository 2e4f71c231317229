/*
 * Creates a new InputValueBridgeFactory, which takes no dependencies, on every get() or
 * newInstance() call.
 */
package com.zennetec.mobilesky.parameter.clientscript;

import dagger.internal.Factory;

public final class InputValueBridgeFactoryProvider implements Factory<InputValueBridgeFactory> {
    @Override
    public InputValueBridgeFactory get() {
        return newInstance();
    }

    public static InputValueBridgeFactoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static InputValueBridgeFactory newInstance() {
        return new InputValueBridgeFactory();
    }

    /**
     * The JVM initialises this holder on the first getInstance() call, so the shared provider is
     * created once and thread-safely, without explicit locking.
     */
    private static final class InstanceHolder {
        static final InputValueBridgeFactoryProvider INSTANCE = new InputValueBridgeFactoryProvider();
    }
}
