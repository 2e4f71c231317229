package com.zennetec.storage;

public final class StorageDaoFactory implements dagger.internal.Factory<JsonCursorFactory> {
    private final StorageModule storageModule;

    public StorageDaoFactory(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static StorageDaoFactory create(StorageModule storageModule) {
        return new StorageDaoFactory(storageModule);
    }

    /**
     * This is the static form used both by get() and by direct callers.
     */
    public static JsonCursorFactory provideDao(StorageModule storageModule) {
        // The value from provideRowMapper is passed through checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideRowMapper());
    }

    @Override
    public JsonCursorFactory get() {
        return provideDao(storageModule);
    }
}
