package com.zennetec.storage;

/**
 * Supplies the line-wrapping encoder that the file vault receives. It is the same type as
 * DefaultEncoderProvider's default encoder but a separate binding.
 */
public final class LineWrappingEncoderProvider implements dagger.internal.Factory<SecureDbKeyProvider.Base64Encoder> {
    private final StorageModule storageModule;

    public LineWrappingEncoderProvider(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static LineWrappingEncoderProvider create(StorageModule storageModule) {
        return new LineWrappingEncoderProvider(storageModule);
    }

    public static SecureDbKeyProvider.Base64Encoder newInstance(StorageModule storageModule) {
        // Null from the module is rejected here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideLineWrappingEncoder());
    }

    @Override
    public SecureDbKeyProvider.Base64Encoder get() {
        return newInstance(this.storageModule);
    }
}
