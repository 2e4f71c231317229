/*
 * Dagger factory that builds a DeviceTrustEnabledRepository from a CacheProvider, resolving the
 * provider anew on each get and passing the result through newInstance to the constructor.
 */
package app.auth.device;

import app.di.span.CacheProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigProvider implements Factory<DeviceTrustEnabledRepository> {
    private final Provider<CacheProvider> cacheProviderProvider;

    public ConfigProvider(Provider<CacheProvider> cacheProviderProvider) {
        this.cacheProviderProvider = cacheProviderProvider;
    }

    public static ConfigProvider create(Provider<CacheProvider> cacheProviderProvider) {
        return new ConfigProvider(cacheProviderProvider);
    }

    public static DeviceTrustEnabledRepository newInstance(CacheProvider cacheProvider) {
        return new DeviceTrustEnabledRepository(cacheProvider);
    }

    @Override
    public DeviceTrustEnabledRepository get() {
        // No instance is cached here, so every call constructs a fresh repository.
        return newInstance(cacheProviderProvider.get());
    }
}
