package app.di;

import app.telemetry.Settings;

/** Provides a second base URL string from settings. */
public final class SecondaryStringFactory implements lw.e_2<lx.x<String>> {

    private final lw.k<Settings> settingsProvider;

    public SecondaryStringFactory(lw.k<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SecondaryStringFactory create(lw.k<Settings> settingsProvider) {
        return new SecondaryStringFactory(settingsProvider);
    }

    /**
     * Uses baseUrlOrThrow, so any failure raised by that method comes from this call rather than
     * from a later use.
     */
    public static lx.x<String> provideSecondaryString(Settings settings) {
        return lw.j.f(AppProviders.baseUrlOrThrow(settings));
    }

    @Override
    public lx.x<String> get() {
        // Settings are resolved from the provider on each call.
        return provideSecondaryString(settingsProvider.get());
    }
}
