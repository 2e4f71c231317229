package com.zennetec.storage;

/**
 * Supplies the default Base64Encoder. LineWrappingEncoderProvider supplies a different, line-wrapping encoder
 * of the same type, so do not swap the two.
 */
public final class DefaultEncoderProvider implements dagger.internal.Factory<SecureDbKeyProvider.Base64Encoder> {
    private final StorageModule storageModule;

    public DefaultEncoderProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static DefaultEncoderProvider create(StorageModule storageModule) {
        return new DefaultEncoderProvider(storageModule);
    }

    public static SecureDbKeyProvider.Base64Encoder newInstance(StorageModule storageModule) {
        // A null encoder from the module fails here with an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideDefaultEncoder());
    }

    @Override
    public SecureDbKeyProvider.Base64Encoder get() {
        return newInstance(this.storageModule);
    }
}
