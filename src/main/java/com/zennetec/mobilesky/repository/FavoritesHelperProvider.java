/*
 * Creates a new FavoritesHelper, which takes no dependencies, on every get(), with one shared
 * provider kept in a lazily loaded holder class.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

public final class FavoritesHelperProvider implements Factory<FavoritesHelper> {
    @Override
    public FavoritesHelper get() {
        return newInstance();
    }

    public static FavoritesHelperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoritesHelper newInstance() {
        return new FavoritesHelper();
    }

    private static final class InstanceHolder {
        static final FavoritesHelperProvider INSTANCE = new FavoritesHelperProvider();
    }
}
