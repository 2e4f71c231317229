package app.core;

import androidx.annotation.NonNull;

import java.util.Locale;

import dagger.internal.Preconditions;

/**
 * A factory class providing the default Locale.
 */
public final class LocaleProvider2 implements dagger.internal.Factory<Locale> {

    @Override
    public Locale get() {
        return provideLocale();
    }

    /**
     * Provides the default Locale.
     *
     * @return The default Locale.
     */
    @NonNull
    public static Locale provideLocale() {
        // Passes the system default locale through j.f before returning it.
        return Preconditions.checkNotNullFromProvides(SystemDefaults.Companion.getLocale());
    }
}
