/*
 * Dagger factory that turns a SystemTimeSource into the TimeSource binding through
 * DeviceRegistrationModule. Each get pulls a source from its provider and checks the module's
 * result for null. Neither this factory nor RegistrationComponent, which feeds it
 * SystemTimeSourceFactory, caches the result.
 */
package di;

import app.clock.SystemTimeSource;
import app.clock.TimeSource;

public final class RegistrationHandlerProvider implements dagger.internal.Factory<TimeSource> {
    private final dagger.internal.Provider<SystemTimeSource> provider;

    public RegistrationHandlerProvider(dagger.internal.Provider<SystemTimeSource> provider) {
        this.provider = provider;
    }

    public static TimeSource provideHandler(SystemTimeSource systemTimeSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceRegistrationModule.provideTimeSource(systemTimeSource));
    }

    public static RegistrationHandlerProvider create(dagger.internal.Provider<SystemTimeSource> provider) {
        return new RegistrationHandlerProvider(provider);
    }

    @Override
    public TimeSource get() {
        return provideHandler(this.provider.get());
    }
}
