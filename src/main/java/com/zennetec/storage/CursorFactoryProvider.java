package com.zennetec.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class CursorFactoryProvider implements lw.e_2<SQLiteDatabase.CursorFactory> {
    private final StorageModule storageModule;

    public CursorFactoryProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static CursorFactoryProvider create(StorageModule storageModule) {
        return new CursorFactoryProvider(storageModule);
    }

    /**
     * Each call asks the module again. Nothing is cached here.
     */
    public static SQLiteDatabase.CursorFactory provideCursorFactory(StorageModule storageModule) {
        // The cursor factory from the module is passed through lw.j.f before being returned.
        return lw.j.f(storageModule.provideCursorFactory());
    }

    @Override
    public SQLiteDatabase.CursorFactory get() {
        return provideCursorFactory(storageModule);
    }
}
