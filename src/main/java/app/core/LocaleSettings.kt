/*
 * Injectable value holder pairing a locale with a time zone.
 */
package app.core

import java.util.Locale
import java.util.TimeZone

class LocaleSettings @javax.inject.Inject constructor(
        val locale: Locale,
        val timeZone: TimeZone
)
