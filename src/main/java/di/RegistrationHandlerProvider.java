package di;

import app.clock.SystemTimeSource;
import app.clock.TimeSource;

public final class RegistrationHandlerProvider implements lw.e_2<TimeSource> {
    private final lw.k<SystemTimeSource> provider;

    public RegistrationHandlerProvider(lw.k<SystemTimeSource> provider) {
        this.provider = provider;
    }

    public static TimeSource provideHandler(SystemTimeSource systemTimeSource) {
        return lw.j.f(ScannerCommand.Companion.provideTimeSource(systemTimeSource));
    }

    public static RegistrationHandlerProvider create(lw.k<SystemTimeSource> provider) {
        return new RegistrationHandlerProvider(provider);
    }

    @Override
    public TimeSource get() {
        return provideHandler(this.provider.get());
    }
}
