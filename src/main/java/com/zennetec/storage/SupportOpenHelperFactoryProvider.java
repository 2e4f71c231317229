/*
 * Builds a SQLCipher SupportOpenHelperFactory through
 * StorageModule.createSupportOpenHelperFactory, fed with a String and a SQLiteDatabaseHook taken
 * from injected providers. The module is fixed when this class is constructed, while the name and
 * hook are resolved anew on every get(), so each call yields a factory made from the current
 * provider values.
 */
package com.zennetec.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class SupportOpenHelperFactoryProvider implements dagger.internal.Factory<SupportOpenHelperFactory> {
    private final StorageModule storageModule;
    private final dagger.internal.Provider<String> nameProvider;
    private final dagger.internal.Provider<SQLiteDatabaseHook> hookProvider;

    public SupportOpenHelperFactoryProvider(
            StorageModule storageModule,
            dagger.internal.Provider<String> nameProvider,
            dagger.internal.Provider<SQLiteDatabaseHook> hookProvider) {
        this.storageModule = storageModule;
        this.nameProvider = nameProvider;
        this.hookProvider = hookProvider;
    }

    public static SupportOpenHelperFactoryProvider create(
            StorageModule storageModule,
            dagger.internal.Provider<String> nameProvider,
            dagger.internal.Provider<SQLiteDatabaseHook> hookProvider) {
        return new SupportOpenHelperFactoryProvider(storageModule, nameProvider, hookProvider);
    }

    public static SupportOpenHelperFactory provideFactory(
            StorageModule storageModule, String name, SQLiteDatabaseHook hook) {
        // A null result throws a NullPointerException through the Dagger check.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.createSupportOpenHelperFactory(name, hook));
    }

    @Override
    public SupportOpenHelperFactory get() {
        // The String provider is queried before the hook provider.
        return provideFactory(storageModule, nameProvider.get(), hookProvider.get());
    }
}
