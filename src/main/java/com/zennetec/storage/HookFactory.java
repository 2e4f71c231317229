/*
 * Builds the SQLCipher SQLiteDatabaseHook by passing the String from nameProvider to
 * StorageModule.provideDatabaseHook. In DatabaseComponent that String comes from StringFactory.
 */
package com.zennetec.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

public final class HookFactory implements dagger.internal.Factory<SQLiteDatabaseHook> {
    private final dagger.internal.Provider<String> nameProvider;
    private final StorageModule moduleProvider;

    public HookFactory(StorageModule storageModule, dagger.internal.Provider<String> provider) {
        this.moduleProvider = storageModule;
        this.nameProvider = provider;
    }

    public static HookFactory create(StorageModule storageModule, dagger.internal.Provider<String> provider) {
        return new HookFactory(storageModule, provider);
    }

    public static SQLiteDatabaseHook newInstance(StorageModule storageModule, String str) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideDatabaseHook(str));
    }

    @Override
    public SQLiteDatabaseHook get() {
        // The String is resolved on every call, and a null hook from the module throws
        // NullPointerException.
        return newInstance(this.moduleProvider, this.nameProvider.get());
    }
}
