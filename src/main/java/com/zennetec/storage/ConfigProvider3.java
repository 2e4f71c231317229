package com.zennetec.storage;

/**
 * Supplies the build information that SecureDbKeyProvider consumes, through StorageModule.
 */
public final class ConfigProvider3 implements dagger.internal.Factory<SecureDbKeyProvider.BuildInfoProvider> {
    private final StorageModule storageModule;

    public ConfigProvider3(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static ConfigProvider3 create(StorageModule storageModule) {
        return new ConfigProvider3(storageModule);
    }

    public static SecureDbKeyProvider.BuildInfoProvider newInstance(StorageModule storageModule) {
        // A null BuildInfoProvider from the module fails here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideBuildInfo());
    }

    @Override
    public SecureDbKeyProvider.BuildInfoProvider get() {
        return newInstance(this.storageModule);
    }
}
