/*
 * Creates a new StorageHelper, which takes no dependencies, on every get(), with one shared
 * provider kept in a lazily loaded holder class.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

public final class StorageHelperProvider implements Factory<StorageHelper> {
    @Override
    public StorageHelper get() {
        return newInstance();
    }

    public static StorageHelperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StorageHelper newInstance() {
        return new StorageHelper();
    }

    private static final class InstanceHolder {
        static final StorageHelperProvider INSTANCE = new StorageHelperProvider();
    }
}
