/*
 * Converts an item's epoch-millisecond start and end into minute-precision times in the device's
 * default zone and derives day counts from them. The adjusted end feeds totalRecurrence and
 * EventType's item-based check.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

fun Calendar2ListItem.startZonedDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(startDate),
        ZoneId.systemDefault()
    ).truncatedTo(ChronoUnit.MINUTES)

fun Calendar2ListItem.endZonedDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(endDate),
        ZoneId.systemDefault()
    ).truncatedTo(ChronoUnit.MINUTES)

/**
 * A multi-day event ending exactly at midnight is moved back one minute so it ends at 23:59 on the
 * previous day; for example, Mon 10:00 to Wed 00:00 becomes Tue 23:59.
 */
fun Calendar2ListItem.endZonedDateTimeOffsetMultiDay(): ZonedDateTime {
    val zonedDateTime = endZonedDateTime().truncatedTo(ChronoUnit.MINUTES)
    val atStartOfTheDay = zonedDateTime.toLocalDate()
        .atStartOfDay().truncatedTo(ChronoUnit.MINUTES)
    val endTimeWithFullTime = zonedDateTime.toLocalDateTime().truncatedTo(ChronoUnit.MINUTES)
    return if (EventType.getEventType(startZonedDateTime(), endZonedDateTime()) == EventType.MULTI_DAY
        && atStartOfTheDay == endTimeWithFullTime
    ) {
        zonedDateTime.minus(1, ChronoUnit.MINUTES)
    } else {
        zonedDateTime
    }
}

val Calendar2ListItem.totalRecurrence: Long
    get() {
        val startDate = startZonedDateTime().toLocalDate()
        val endDate = endZonedDateTimeOffsetMultiDay().toLocalDate()
        val days: Long = ChronoUnit.DAYS.between(startDate, endDate)
        // Counts days inclusively: Mon 10:00 to Tue 23:59 is 1 day between, plus 1, giving 2.
        return days + 1
    }

fun Calendar2ListItem.getRecurrenceForDate(date: LocalDate): Long {
    val startDate = startZonedDateTime().toLocalDate()
    val days: Long = ChronoUnit.DAYS.between(startDate, date)
    // Gives the 1-based day position of date within the event; a date before the start yields zero
    // or less.
    return days + 1
}
