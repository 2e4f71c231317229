/*
 * Builds a Calendar for the input form. It uses UTC when the screen property provider asks for it
 * and otherwise uses the device's default time zone.
 */
package app.input

import java.util.Calendar
import java.util.TimeZone

import properties.InputFormScreenPropertyProvider

import javax.inject.Inject

class CalendarProvider @Inject constructor(
    private val inputFormScreenPropertyProvider: InputFormScreenPropertyProvider,
) {

    fun createCalendar(): Calendar =
        if (inputFormScreenPropertyProvider.shouldUseUtc()) {
            Calendar.getInstance(TimeZone.getTimeZone(UTC_TIME_ZONE))
        } else {
            Calendar.getInstance(TimeZone.getDefault())
        }

    companion object {
        private const val UTC_TIME_ZONE = "UTC"
    }
}
