package app.core;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import dagger.internal.Preconditions;

/**
 * A factory class providing the default TimeZone.
 */
public final class TimeZoneProvider implements dagger.internal.Factory<TimeZone> {

    @Override
    public TimeZone get() {
        return provideTimeZone();
    }

    /**
     * Provides the default TimeZone.
     *
     * @return The default TimeZone.
     */
    @NonNull
    public static TimeZone provideTimeZone() {
        // Passes the system default time zone through j.f before returning it.
        return Preconditions.checkNotNullFromProvides(SystemDefaults.Companion.getTimeZone());
    }
}
