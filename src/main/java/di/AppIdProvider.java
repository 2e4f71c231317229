/*
 * Dagger factory for the app id String. Each get reads the current RegistrationConfig from its
 * provider and asks ScannerCommand.Companion to derive the id, with no caching and no null check
 * here.
 */
package di;

import registration.RegistrationConfig;

public final class AppIdProvider implements dagger.internal.Factory<String> {
    private final dagger.internal.Provider<RegistrationConfig> provider;

    public AppIdProvider(dagger.internal.Provider<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static AppIdProvider create(dagger.internal.Provider<RegistrationConfig> provider) {
        return new AppIdProvider(provider);
    }

    public static String provideAppId(RegistrationConfig registrationConfig) {
        return ScannerCommand.Companion.provideAppId(registrationConfig);
    }

    @Override
    public String get() {
        return provideAppId(this.provider.get());
    }
}
