/*
 * Supplies the DatabaseErrorHandler defined by the StorageModule; every get() asks the module anew
 * via provideErrorHandler, so whether one handler is reused is decided by the module.
 */
package com.zennetec.storage;

import net.zetetic.database.DatabaseErrorHandler;

public final class ErrorHandlerFactory implements dagger.internal.Factory<DatabaseErrorHandler> {
    private final StorageModule storageModule;

    public ErrorHandlerFactory(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static ErrorHandlerFactory create(StorageModule storageModule) {
        return new ErrorHandlerFactory(storageModule);
    }

    /**
     * If the module returns null, the Dagger check throws a NullPointerException instead of
     * handing null on.
     */
    public static DatabaseErrorHandler provideErrorHandler(StorageModule storageModule) {
        // The module's database error handler is returned through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideDatabaseErrorHandler());
    }

    @Override
    public DatabaseErrorHandler get() {
        return provideErrorHandler(storageModule);
    }
}
