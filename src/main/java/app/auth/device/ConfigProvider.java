package app.auth.device;

import app.di.span.CacheProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for DeviceTrustEnabledRepository, whose only dependency is a CacheProvider.
 */
public final class ConfigProvider implements Factory<DeviceTrustEnabledRepository> {
    private final Provider<CacheProvider> kdProvider;

    public ConfigProvider(Provider<CacheProvider> kdProvider) {
        this.kdProvider = kdProvider;
    }

    public static ConfigProvider create(Provider<CacheProvider> k1) {
        return new ConfigProvider(k1);
    }

    public static DeviceTrustEnabledRepository newInstance(CacheProvider cacheProvider) {
        return new DeviceTrustEnabledRepository(cacheProvider);
    }

    /**
     * Each call constructs a new repository. Any sharing has to come from how this factory is
     * wired, not from this class.
     */
    @Override
    public DeviceTrustEnabledRepository get() {
        return newInstance(kdProvider.get());
    }
}
