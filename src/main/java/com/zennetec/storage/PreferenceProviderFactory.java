/*
 * Adapts a SecurePreferenceProvider into the PreferenceProvider type through
 * StorageModule.providePreferenceProvider. A null result throws NullPointerException.
 */
package com.zennetec.storage;

public final class PreferenceProviderFactory implements dagger.internal.Factory<PreferenceProvider> {
    private final dagger.internal.Provider<SecurePreferenceProvider> securePreferenceProviderProvider;
    private final StorageModule storageModule;

    public PreferenceProviderFactory(StorageModule storageModule, dagger.internal.Provider<SecurePreferenceProvider> securePreferenceProviderProvider) {
        this.storageModule = storageModule;
        this.securePreferenceProviderProvider = securePreferenceProviderProvider;
    }

    public static PreferenceProviderFactory create(StorageModule storageModule, dagger.internal.Provider<SecurePreferenceProvider> securePreferenceProviderProvider) {
        return new PreferenceProviderFactory(storageModule, securePreferenceProviderProvider);
    }

    public static PreferenceProvider newInstance(StorageModule storageModule, SecurePreferenceProvider securePreferenceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.providePreferenceProvider(securePreferenceProvider));
    }

    @Override
    public PreferenceProvider get() {
        // Each call resolves a SecurePreferenceProvider, which needs the encrypted database
        // factory and the active environment. DatabaseComponent scopes this factory, so that
        // happens at most once per component.
        return newInstance(this.storageModule, this.securePreferenceProviderProvider.get());
    }
}
