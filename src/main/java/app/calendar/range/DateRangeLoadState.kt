/*
 * Holds an iterated date range, the nullable start and end dates still to load, the dates without
 * events and an event count; only the two load dates are readable from outside.
 */
package app.calendar.range

import java.time.LocalDate

class DateRangeLoadState(
    private val iteratedRangeStartDate: LocalDate,
    private val iteratedRangeEndDate: LocalDate,
    val startDateToLoad: LocalDate?,
    val endDateToLoad: LocalDate?,
    private val eventlessDates: List<LocalDate>,
    private val totalEventCountForLoading: Int,
) {
    override fun toString(): String {
        // Prints all six fields joined by " | ", and null load dates appear as "null".
        return "iteratedRangeStartDate = $iteratedRangeStartDate | " +
                "iteratedRangeEndDate = $iteratedRangeEndDate | " +
                "startDateToLoad = $startDateToLoad | " +
                "endDateToLoad = $endDateToLoad | " +
                "totalEventCountForLoading = $totalEventCountForLoading | " +
                "eventlessDates = $eventlessDates"
    }
}
