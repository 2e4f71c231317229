package app.core

import java.util.Locale
import java.util.TimeZone

/**
 * Static accessors only; subclassing adds nothing to the companion functions.
 */
abstract class SystemDefaults {
    companion object {
        /**
         * Retrieves default locale from device settings
         */
        fun getLocale(): Locale = Locale.getDefault()
        
        /**
         * Retrieves default timezone from device settings
         */
        fun getTimeZone(): TimeZone = TimeZone.getDefault()
    }
}
