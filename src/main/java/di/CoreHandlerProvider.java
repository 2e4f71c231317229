package di;

import device.DeviceInfo;
import registration.RegistrationConfig;

public final class CoreHandlerProvider implements lw.e_2<DeviceInfo> {
    private final lw.k<RegistrationConfig> provider;

    public CoreHandlerProvider(lw.k<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static CoreHandlerProvider create(lw.k<RegistrationConfig> provider) {
        return new CoreHandlerProvider(provider);
    }

    public static DeviceInfo provideCore(RegistrationConfig registrationConfig) {
        return lw.j.f(ScannerCommand.Companion.provideDeviceInfo(registrationConfig));
    }

    @Override
    public DeviceInfo get() {
        return provideCore(this.provider.get());
    }
}
