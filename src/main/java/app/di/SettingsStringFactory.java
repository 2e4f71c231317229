package app.di;

import app.telemetry.Settings;
import io.reactivex.rxjava3.core.Single;

/** Provides the base URL string from settings. */
public final class SettingsStringFactory implements dagger.internal.Factory<Single<String>> {

    private final dagger.internal.Provider<Settings> settingsProvider;

    public SettingsStringFactory(dagger.internal.Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStringFactory create(dagger.internal.Provider<Settings> settingsProvider) {
        return new SettingsStringFactory(settingsProvider);
    }

    /**
     * Wraps the value from AppProviders.baseUrl; it is passed through checkNotNullFromProvides before being
     * returned.
     */
    public static Single<String> provideStringSet(Settings settings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppProviders.baseUrl(settings));
    }

    @Override
    public Single<String> get() {
        // Settings are read on each call, so a changed base URL is seen on the next get.
        return provideStringSet(settingsProvider.get());
    }
}
