package com.zennetec.sdk.utils;

/**
 * Shared factory that creates a new FavoriteMenuController on every request
 */
public final class FavoriteMenuControllerFactory implements dagger.internal.Factory<FavoriteMenuController> {

    /**
     * Only the factory is shared. Each controller it hands out is new.
     */
    public static FavoriteMenuControllerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoriteMenuController newInstance() {
        return new FavoriteMenuController();
    }

    @Override
    public FavoriteMenuController get() {
        // Each call returns a separate FavoriteMenuController.
        return newInstance();
    }

    /**
     * Holder class for lazy, thread-safe creation of the shared factory instance.
     */
    private static final class InstanceHolder {
        static final FavoriteMenuControllerFactory INSTANCE = new FavoriteMenuControllerFactory();
    }
}
