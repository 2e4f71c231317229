/*
 * Turns an epoch-millisecond timestamp into a display string. The pattern is chosen by the
 * locale's language and can be adapted to the device's 24-hour setting. Arabic joins a US-locale
 * date with a time in the user's locale. Every other language is formatted in UTC or the locale's
 * time zone, depending on a setting.
 */
package app.datetime

import android.content.Context
import android.text.format.DateFormat
import app.core.LocaleSettings
import app.data.DateFormatConverter as TimeFormatConverter
import cards.MobileCardsPropertyProvider as SettingsPropertyProvider
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

internal class TimestampFormatter @Inject constructor(
  private val settingsPropertyProvider: SettingsPropertyProvider,
  private val context: Context,
  private val localeProvider: LocaleSettings
) {
  fun format(epochMillis: Long): String {
    val locale = localeProvider.locale
    // Only the language is compared, so "ar" with any region takes the date-only pattern; for
    // example 0 ms in UTC gives "01/01/1970".
    val baseFormat = if (locale.language == "ar") {
      "dd/MM/yyyy"
    } else {
      "M/d/yy h:mm a"
    }
    // When the setting is off, the base pattern is used as is; when it is on,
    // DateFormat.is24HourFormat picks which converter rewrites it.
    val formatPatternWithFormat = if (settingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
      if (DateFormat.is24HourFormat(context)) {
        TimeFormatConverter.to24HourFormat(baseFormat)
      } else {
        TimeFormatConverter.toTwelveHourFormat(baseFormat, false)
      }
    } else {
      baseFormat
    }
    // The Arabic branch returns directly, so formatter only ever holds the non-Arabic formatter.
    val formatter: DateTimeFormatter = if (locale.language == "ar") {
      // Arabic: date digits in US locale, time appended in the user's locale
      val datePattern = DateTimeFormatter.ofPattern(formatPatternWithFormat, Locale.US)
      val timePattern = DateTimeFormatter.ofPattern("h:mm a", locale)
      val dateTime = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(epochMillis),
        localeProvider.timeZone.toZoneId()
      )
      // The time part is always "h:mm a", whatever the device's 24-hour setting.
      return dateTime.format(datePattern) + " " + dateTime.format(timePattern)
    } else {
      DateTimeFormatter
        .ofPattern(formatPatternWithFormat, localeProvider.locale)
        .withZone(if (settingsPropertyProvider.dateFormat) {
          ZoneOffset.UTC
        } else {
          localeProvider.timeZone.toZoneId()
        })
    }
    // The instant is converted to local time in the formatter's own zone, so the UTC-or-local
    // choice above decides the digits shown.
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), formatter.zone).format(formatter)
  }

  companion object
}
