/*
 * Supplies the SecretKeyFactory made by StorageModule.createSecretKeyFactory; get() calls
 * provideSecretKeyFactory, which invokes the module on each request.
 */
package com.zennetec.storage;

import javax.crypto.SecretKeyFactory;

public final class SecretKeyFactoryProvider implements dagger.internal.Factory<SecretKeyFactory> {
    private final StorageModule storageModule;

    public SecretKeyFactoryProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static SecretKeyFactoryProvider create(StorageModule storageModule) {
        return new SecretKeyFactoryProvider(storageModule);
    }

    public static SecretKeyFactory provideSecretKeyFactory(StorageModule storageModule) {
        // If the module yields null, the Dagger check throws a NullPointerException, so consumers
        // never receive a null SecretKeyFactory from this path.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.createSecretKeyFactory());
    }

    @Override
    public SecretKeyFactory get() {
        return provideSecretKeyFactory(storageModule);
    }
}
