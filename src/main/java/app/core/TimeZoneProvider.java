package app.core;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import lw.j;

/**
 * A factory class providing the default TimeZone.
 */
public final class TimeZoneProvider implements lw.e_2<TimeZone> {

    /**
     * Provides the default TimeZone.
     *
     * @return The default TimeZone.
     */
    @NonNull
    public static TimeZone provideTimeZone() {
        // Passes the system default time zone through j.f before returning it.
        return j.f(SystemDefaults.defaults.getTimeZone());
    }
}
