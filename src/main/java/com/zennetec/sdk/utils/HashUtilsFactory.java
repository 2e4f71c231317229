/*
 * Dagger factory for HashUtils. getInstance hands back one factory created on first use through
 * the holder class, and get() builds a fresh HashUtils each time.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class HashUtilsFactory implements Factory<HashUtils> {
    private static final class InstanceHolder {
        static final HashUtilsFactory INSTANCE = new HashUtilsFactory();
    }

    public static HashUtilsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static HashUtils newInstance() {
        return new HashUtils();
    }

    @Override
    public HashUtils get() {
        return newInstance();
    }
}
