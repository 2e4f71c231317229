package com.zennetec.nowchat.utilities.date

import dagger.Module
import dagger.Provides
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/** The device's locale and time zone, read when a value is requested. */
@Module
class DateTimeModule {
    companion object {
        @Provides
        @JvmStatic
        fun provideDefaultLocale(): Locale = Locale.getDefault()

        @Provides
        @JvmStatic
        fun provideDefaultZoneId(): ZoneId = ZoneId.systemDefault()

        @Provides
        @JvmStatic
        fun provideDeviceTimezone(): TimeZone = TimeZone.getDefault()
    }
}
