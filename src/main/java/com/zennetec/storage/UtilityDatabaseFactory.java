/*
 * Supplies the UtilityDatabase that StorageModule.provideUtilityDatabase builds from an
 * EncryptedDatabaseFactory. The module is held directly, while the EncryptedDatabaseFactory comes
 * from a provider resolved on every get(), so each request asks the module again with whatever
 * factory the provider returns.
 */
package com.zennetec.storage;

public final class UtilityDatabaseFactory implements dagger.internal.Factory<UtilityDatabase> {
    private final StorageModule storageModule;
    private final dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider;

    public UtilityDatabaseFactory(
            StorageModule storageModule, dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider) {
        this.storageModule = storageModule;
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    public static UtilityDatabaseFactory create(
            StorageModule storageModule, dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider) {
        return new UtilityDatabaseFactory(storageModule, databaseFactoryProvider);
    }

    public static UtilityDatabase provideUtilityDatabase(
            StorageModule storageModule, EncryptedDatabaseFactory databaseFactory) {
        // The database factory is handed to the module, and its utility database is returned
        // through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideUtilityDatabase(databaseFactory));
    }

    @Override
    public UtilityDatabase get() {
        // The provider is resolved before the module is called; a null database from the module
        // surfaces as a NullPointerException on this call.
        return provideUtilityDatabase(storageModule, databaseFactoryProvider.get());
    }
}
