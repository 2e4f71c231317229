package com.zennetec.storage;

public final class UtilityDatabaseFactory implements lw.e_2<UtilityDatabase> {
    private final StorageModule storageModule;
    private final lw.k<EncryptedDatabaseFactory> databaseFactoryProvider;

    public UtilityDatabaseFactory(
            StorageModule storageModule, lw.k<EncryptedDatabaseFactory> databaseFactoryProvider) {
        this.storageModule = storageModule;
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    public static UtilityDatabaseFactory create(
            StorageModule storageModule, lw.k<EncryptedDatabaseFactory> databaseFactoryProvider) {
        return new UtilityDatabaseFactory(storageModule, databaseFactoryProvider);
    }

    public static UtilityDatabase provideUtilityDatabase(
            StorageModule storageModule, EncryptedDatabaseFactory databaseFactory) {
        // The database factory is handed to the module, and its utility database is returned
        // through lw.j.f.
        return lw.j.f(storageModule.provideUtilityDatabase(databaseFactory));
    }

    @Override
    public UtilityDatabase get() {
        // The EncryptedDatabaseFactory is read from the provider on every call.
        return provideUtilityDatabase(storageModule, databaseFactoryProvider.get());
    }
}
