/*
 * Supplies a TimeZone by delegating to DateTimeModule.Companion.provideDeviceTimezone. The factory
 * keeps no state, so create() hands out one shared instance.
 */
package com.zennetec.nowchat.utilities.date;

import java.util.TimeZone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
    @Override
    public TimeZone get() {
        return provideDeviceTimezone();
    }

    public static DateTimeModule_Companion_ProvideDeviceTimezoneFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TimeZone provideDeviceTimezone() {
        // checkNotNullFromProvides turns a null from the module method into a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDeviceTimezone());
    }

    /**
     * The holder class is initialized on the first create(), exactly once, even when calls
     * overlap.
     */
    private static final class InstanceHolder {
        static final DateTimeModule_Companion_ProvideDeviceTimezoneFactory INSTANCE =
                new DateTimeModule_Companion_ProvideDeviceTimezoneFactory();
    }
}
