package di;

import registration.ClientConfig;
import registration.RegistrationConfig;

public final class ConfigProvider implements lw.e_2<ClientConfig> {
    private final lw.k<RegistrationConfig> provider;

    public ConfigProvider(lw.k<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static ConfigProvider create(lw.k<RegistrationConfig> provider) {
        return new ConfigProvider(provider);
    }

    public static ClientConfig provideConfig(RegistrationConfig registrationConfig) {
        return lw.j.f(ScannerCommand.Companion.provideClientConfig(registrationConfig));
    }

    @Override
    public ClientConfig get() {
        return provideConfig(this.provider.get());
    }
}
