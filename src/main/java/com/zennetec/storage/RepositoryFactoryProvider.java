package com.zennetec.storage;

/**
 * Exposes SecurePreferenceProvider as PreferenceProvider through StorageModule. The component
 * scopes the result with DoubleCheck.
 */
public final class RepositoryFactoryProvider implements lw.Factory<PreferenceProvider> {
    private final lw.Provider<SecurePreferenceProvider> inputProvider;
    private final StorageModule moduleProvider;

    public RepositoryFactoryProvider(StorageModule storageModule, lw.Provider<SecurePreferenceProvider> provider) {
        this.moduleProvider = storageModule;
        this.inputProvider = provider;
    }

    public static RepositoryFactoryProvider create(StorageModule storageModule, lw.Provider<SecurePreferenceProvider> provider) {
        return new RepositoryFactoryProvider(storageModule, provider);
    }

    public static PreferenceProvider newInstance(StorageModule storageModule, SecurePreferenceProvider securePreferenceProvider) {
        // A null from providePreferenceProvider fails here with an exception rather than reaching
        // callers.
        return lw.Preconditions.checkNotNullFromProvides(storageModule.providePreferenceProvider(securePreferenceProvider));
    }

    @Override
    public PreferenceProvider get() {
        return newInstance(this.moduleProvider, this.inputProvider.get());
    }
}
