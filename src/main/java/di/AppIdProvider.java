package di;

import registration.RegistrationConfig;

public final class AppIdProvider implements lw.e_2<String> {
    private final lw.k<RegistrationConfig> provider;

    public AppIdProvider(lw.k<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static AppIdProvider create(lw.k<RegistrationConfig> provider) {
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
