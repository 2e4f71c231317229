/*
 * Supplies a Single<String> produced by AppProviders.baseUrlOrThrow from the Settings the provider
 * yields.
 */
package app.di;

import app.telemetry.Settings;
import io.reactivex.rxjava3.core.Single;

/** Provides a second base URL string from settings. */
public final class SecondaryStringFactory implements dagger.internal.Factory<Single<String>> {

    private final dagger.internal.Provider<Settings> settingsProvider;

    public SecondaryStringFactory(dagger.internal.Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SecondaryStringFactory create(dagger.internal.Provider<Settings> settingsProvider) {
        return new SecondaryStringFactory(settingsProvider);
    }

    public static Single<String> provideSecondaryString(Settings settings) {
        // The null check applies to the Single object, not to the string it emits; a null Single
        // makes checkNotNullFromProvides throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppProviders.baseUrlOrThrow(settings));
    }

    @Override
    public Single<String> get() {
        return provideSecondaryString(settingsProvider.get());
    }
}
