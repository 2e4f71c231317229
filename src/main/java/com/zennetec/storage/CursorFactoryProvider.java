/*
 * Exposes the StorageModule's SQLCipher cursor factory to injection; get() defers to the static
 * provideCursorFactory, which calls the module on every request, so nothing is cached in this
 * class.
 */
package com.zennetec.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class CursorFactoryProvider implements dagger.internal.Factory<SQLiteDatabase.CursorFactory> {
    private final StorageModule storageModule;

    public CursorFactoryProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static CursorFactoryProvider create(StorageModule storageModule) {
        return new CursorFactoryProvider(storageModule);
    }

    /**
     * A null from the module surfaces as a NullPointerException at injection time rather than
     * later when a cursor is needed.
     */
    public static SQLiteDatabase.CursorFactory provideCursorFactory(StorageModule storageModule) {
        // The cursor factory from the module is passed through checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideCursorFactory());
    }

    @Override
    public SQLiteDatabase.CursorFactory get() {
        return provideCursorFactory(storageModule);
    }
}
