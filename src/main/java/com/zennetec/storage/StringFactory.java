/*
 * Supplies, as a String, the value of StorageModule.getEncodedLicense; get() calls provideString,
 * which asks the module each time and throws a NullPointerException if the module returns null.
 */
package com.zennetec.storage;

public final class StringFactory implements dagger.internal.Factory<String> {
    private final StorageModule storageModule;

    public StringFactory(StorageModule storageModule) {
        this.storageModule = storageModule;
    }

    public static StringFactory create(StorageModule storageModule) {
        return new StringFactory(storageModule);
    }

    public static String provideString(StorageModule storageModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.getEncodedLicense());
    }

    @Override
    public String get() {
        return provideString(storageModule);
    }
}
