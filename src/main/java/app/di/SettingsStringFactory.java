package app.di;

import app.telemetry.Settings;

/** Provides the base URL string from settings. */
public final class SettingsStringFactory implements lw.e_2<lx.x<String>> {

    private final lw.k<Settings> settingsProvider;

    public SettingsStringFactory(lw.k<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStringFactory create(lw.k<Settings> settingsProvider) {
        return new SettingsStringFactory(settingsProvider);
    }

    /**
     * Wraps the value from AppProviders.baseUrl; it is passed through lw.j.f before being
     * returned.
     */
    public static lx.x<String> provideStringSet(Settings settings) {
        return lw.j.f(AppProviders.baseUrl(settings));
    }

    @Override
    public lx.x<String> get() {
        // Settings are read on each call, so a changed base URL is seen on the next get.
        return provideStringSet(settingsProvider.get());
    }
}
