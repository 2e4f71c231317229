package com.zennetec.storage;

public final class StorageDaoFactory implements lw.e_2<EntryInfo> {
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
    public static EntryInfo provideDao(StorageModule storageModule) {
        // The value from provideRowMapper is passed through lw.j.f before being returned.
        return lw.j.f(storageModule.provideRowMapper());
    }

    @Override
    public EntryInfo get() {
        return provideDao(storageModule);
    }
}
