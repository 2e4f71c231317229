/*
 * Dagger factory for UtilityHelper. Its own instance is shared and created on the first
 * getInstance call, while get() returns a new UtilityHelper each time.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class UtilityHelperFactory implements Factory<UtilityHelper> {
    private static final class InstanceHolder {
        static final UtilityHelperFactory INSTANCE = new UtilityHelperFactory();
    }

    public static UtilityHelperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UtilityHelper newInstance() {
        return new UtilityHelper();
    }

    @Override
    public UtilityHelper get() {
        return newInstance();
    }
}
