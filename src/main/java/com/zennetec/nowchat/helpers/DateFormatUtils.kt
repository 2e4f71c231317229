package com.zennetec.nowchat.helpers

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Converts the dates and times of picker controls between the server's formats (ISO date
 * "yyyy-MM-dd", time "HH:mm:ss", date-time as epoch milliseconds) and the user's locale.
 */
class DateFormatUtils @Inject constructor(
    private val locale: Locale,
    private val zoneId: ZoneId,
) {
    private val clientDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
    private val clientTime = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)
    private val clientDateTime = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale)

    /** [millisecondsFromMidnight] as the user reads a time. */
    fun formatMillisecondsToClientTime(millisecondsFromMidnight: Long): String =
        LocalTime.ofNanoOfDay(millisecondsFromMidnight * 1_000_000).format(clientTime)

    /** [millisecondsFromMidnight] as the server takes a time. */
    fun formatMillisecondsToServerTime(millisecondsFromMidnight: Long): String =
        LocalTime.ofNanoOfDay(millisecondsFromMidnight * 1_000_000).format(SERVER_TIME)

    /** [date] as the user reads a date. */
    fun formatDateToClientDate(date: Date): String =
        date.toInstant().atZone(zoneId).toLocalDate().format(clientDate)

    /** [date] as the server takes a date. */
    fun formatDateToServerDate(date: Date): String =
        SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US).format(date)

    /** [date] and time as the user reads them. */
    fun formatDateToClientDateTime(date: Date): String =
        date.toInstant().atZone(zoneId).format(clientDateTime)

    /** A server date ("yyyy-MM-dd") as the user reads it, or null when it does not parse. */
    fun formatServerDateToClientDate(serverDate: String): String? =
        runCatching { LocalDate.parse(serverDate).format(clientDate) }.getOrNull()

    /** A server date-time (epoch milliseconds) as the user reads it. */
    fun formatServerDateTimeToClientDateTime(epochMilliseconds: Long): String? =
        runCatching { Instant.ofEpochMilli(epochMilliseconds).atZone(zoneId).format(clientDateTime) }.getOrNull()

    /** A server time ("HH:mm:ss") as the user reads it, or null when it does not parse. */
    fun formatServerTimeToClientTime(serverTime: String): String? =
        runCatching { LocalTime.parse(serverTime).format(clientTime) }.getOrNull()

    private companion object {
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
        val SERVER_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US)
    }
}
