/*
 * Supplies the JsonCursorFactory returned by the StorageModule's provideRowMapper; both get() and
 * the static provideRowMapper go to the module on every request, with no caching in this class.
 */
package com.zennetec.storage;

public final class JsonCursorFactoryProvider implements dagger.internal.Factory<JsonCursorFactory> {
    private final StorageModule storageModule;

    public JsonCursorFactoryProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static JsonCursorFactoryProvider create(StorageModule storageModule) {
        return new JsonCursorFactoryProvider(storageModule);
    }

    /**
     * A null from the module ends in a NullPointerException here.
     */
    public static JsonCursorFactory provideRowMapper(StorageModule storageModule) {
        // The value from provideRowMapper is passed through checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideRowMapper());
    }

    @Override
    public JsonCursorFactory get() {
        return provideRowMapper(storageModule);
    }
}
