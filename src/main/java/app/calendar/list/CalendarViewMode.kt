/*
 * Enumerates the two calendar view modes, month and week.
 */
package app.calendar.list

enum class CalendarViewMode {
    MONTH, WEEK }
