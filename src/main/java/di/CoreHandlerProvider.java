/*
 * Dagger factory for DeviceInfo derived from RegistrationConfig through ScannerCommand.Companion.
 * Each get re-reads the config and derives the value again, with null rejected by
 * checkNotNullFromProvides, and RegistrationComponent caches the result per component with
 * DoubleCheck.
 */
package di;

import device.DeviceInfo;
import registration.RegistrationConfig;

public final class CoreHandlerProvider implements dagger.internal.Factory<DeviceInfo> {
    private final dagger.internal.Provider<RegistrationConfig> provider;

    public CoreHandlerProvider(dagger.internal.Provider<RegistrationConfig> provider) {
        this.provider = provider;
    }

    public static CoreHandlerProvider create(dagger.internal.Provider<RegistrationConfig> provider) {
        return new CoreHandlerProvider(provider);
    }

    public static DeviceInfo provideCore(RegistrationConfig registrationConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ScannerCommand.Companion.provideDeviceInfo(registrationConfig));
    }

    @Override
    public DeviceInfo get() {
        return provideCore(this.provider.get());
    }
}
