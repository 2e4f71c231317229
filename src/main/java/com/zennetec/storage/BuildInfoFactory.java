/*
 * Supplies SecureDbKeyProvider.BuildInfoProvider from StorageModule.provideBuildInfo and takes no
 * other inputs. get() and the static newInstance both go through that module call, and a null
 * result fails with NullPointerException.
 */
package com.zennetec.storage;

public final class BuildInfoFactory implements dagger.internal.Factory<SecureDbKeyProvider.BuildInfoProvider> {
    private final StorageModule storageModule;

    public BuildInfoFactory(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static BuildInfoFactory create(StorageModule storageModule) {
        return new BuildInfoFactory(storageModule);
    }

    public static SecureDbKeyProvider.BuildInfoProvider newInstance(StorageModule storageModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideBuildInfo());
    }

    @Override
    public SecureDbKeyProvider.BuildInfoProvider get() {
        return newInstance(this.storageModule);
    }
}
