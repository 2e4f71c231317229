/*
 * Holds the injected locale and time zone that DateFormatter reads.
 */
package com.zennetec.nowchat.utilities.date

import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor(
    val locale: Locale,
    val timeZone: ZoneId
)
