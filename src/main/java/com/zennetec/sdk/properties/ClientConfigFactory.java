/*
 * Supplies ZenmeTixRepo instances to Dagger. Each get() call pulls one value from each of the four
 * stored providers and passes them, in constructor order, to newInstance, which builds a new
 * repository.
 */
package com.zennetec.sdk.properties;

import com.zennetec.sdk.RestClient;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ZenmeTixRepo from four providers: storage, settings, a String key and the
 * session manager.
 */
public final class ClientConfigFactory implements Factory<ZenmeTixRepo> {
    private final Provider<PreferenceProvider> storageProvider;
    private final Provider<ServerPropertiesPreferences> settingsProvider;
    private final Provider<String> keyProvider;
    private final Provider<RestClient> clientProvider;

    /**
     * Only stores the providers. Nothing is resolved until get(), so building the factory never
     * touches a dependency.
     */
    public ClientConfigFactory(Provider<PreferenceProvider> storageProvider,
            Provider<ServerPropertiesPreferences> settingsProvider, Provider<String> keyProvider,
            Provider<RestClient> clientProvider) {
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.keyProvider = keyProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ZenmeTixRepo get() {
        // Providers are resolved in field order: storage, settings, key, then client. No instance
        // is cached, so every call returns a separate ZenmeTixRepo.
        return newInstance(storageProvider.get(), settingsProvider.get(), keyProvider.get(), clientProvider.get());
    }

    public static ClientConfigFactory create(Provider<PreferenceProvider> storageProvider,
            Provider<ServerPropertiesPreferences> settingsProvider, Provider<String> keyProvider,
            Provider<RestClient> clientProvider) {
        return new ClientConfigFactory(storageProvider, settingsProvider, keyProvider, clientProvider);
    }

    /**
     * Builds the repository directly from already resolved values, for callers that do not go
     * through providers.
     */
    public static ZenmeTixRepo newInstance(PreferenceProvider storage,
            ServerPropertiesPreferences settings, String key, RestClient client) {
        return new ZenmeTixRepo(storage, settings, key, client);
    }
}
