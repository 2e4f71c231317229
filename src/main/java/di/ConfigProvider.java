/*
 * Dagger factory that derives a ClientConfig from the RegistrationConfig through
 * ScannerCommand.Companion and rejects a null result with NullPointerException. get asks its
 * provider for the config on every call, and RegistrationComponent wraps this factory in
 * DoubleCheck so each component computes the config once.
 */
package di;

import registration.ClientConfig;
import registration.RegistrationConfig;

public final class ConfigProvider implements dagger.internal.Factory<ClientConfig> {
    private final dagger.internal.Provider<RegistrationConfig> provider;

    public ConfigProvider(dagger.internal.Provider<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static ConfigProvider create(dagger.internal.Provider<RegistrationConfig> provider) {
        return new ConfigProvider(provider);
    }

    public static ClientConfig provideConfig(RegistrationConfig registrationConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ScannerCommand.Companion.provideClientConfig(registrationConfig));
    }

    @Override
    public ClientConfig get() {
        return provideConfig(this.provider.get());
    }
}
