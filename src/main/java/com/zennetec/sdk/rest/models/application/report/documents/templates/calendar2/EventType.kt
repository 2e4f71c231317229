/*
 * Classifies calendar-v2 events by the dates and minutes their start and end fall on, and orders
 * all-day events first. Both getEventType overloads treat a span on one date from exactly 00:00 to
 * 23:59 as ALL_DAY, any other same-date span as REGULAR and anything crossing dates as MULTI_DAY.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

enum class EventType {
    REGULAR,
    ALL_DAY,

    MULTI_DAY;

    /**
     * Used by the comparator to compare the timing. We have built this comparator explicitly because
     * All_DAY events will be at top.
     */
    fun compare(eventType: EventType): Int {
        // ALL_DAY sorts before every other type, and any two non-all-day types compare as equal.
        return if (this == ALL_DAY) {
            if (eventType == ALL_DAY) 0 else -1
        } else {
            if (eventType == ALL_DAY) 1 else 0
        }
    }

    companion object {
        /**
         * Uses the midnight-adjusted end, so Mon 00:00 to Tue 00:00 becomes Mon 00:00 to Mon 23:59
         * and is classed ALL_DAY, not MULTI_DAY.
         */
        fun getEventType(calendarItem: Calendar2ListItem): EventType {
            val  startTimeWithFullTime =
                calendarItem.startZonedDateTime().truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            val endTimeWithFullTime =
                calendarItem.endZonedDateTimeOffsetMultiDay().truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            return if (startTimeWithFullTime.toLocalDate() == endTimeWithFullTime.toLocalDate()) {
                if (startTimeWithFullTime.toLocalDate().atTime(0, 0) == startTimeWithFullTime &&
                    endTimeWithFullTime.toLocalDate()
                        .atTime(23, 59) == endTimeWithFullTime
                ) {
                    ALL_DAY
                } else REGULAR
            } else {
                MULTI_DAY
            }
        }

        /**
         * Works on the raw times, and endZonedDateTimeOffsetMultiDay calls this overload so it
         * does not depend on its own result; the same Mon-to-Tue-midnight input gives MULTI_DAY
         * here.
         */
        fun getEventType(startTime: ZonedDateTime, endTime: ZonedDateTime): EventType {
            val startTimeWithFullTime =
                startTime.truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()
            val endTimeWithFullTime =
                endTime.truncatedTo(ChronoUnit.MINUTES).toLocalDateTime()

            return if (startTimeWithFullTime.toLocalDate() == endTimeWithFullTime.toLocalDate()) {
                if (startTimeWithFullTime.toLocalDate()
                    .atTime(0, 0) == startTimeWithFullTime && endTimeWithFullTime.toLocalDate()
                        .atTime(23, 59) == endTimeWithFullTime
                ) {
                    ALL_DAY
                } else {
                    REGULAR
                }
            } else {
                MULTI_DAY
            }
        }
    }
}
