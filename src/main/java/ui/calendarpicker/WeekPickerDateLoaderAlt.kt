package ui.calendarpicker

import com.zennetec.sdk.utils.isDateInRange
import java.time.LocalDate
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

/**
 * Scrolls the week calendar to the date when it is outside the current week.
 */
class WeekPickerDateLoaderAlt(
    private val weekCalendar: WeekCalendarState,
) {
    suspend fun run(date: LocalDate?) {
            date?.let {
                val weekDays = weekCalendar.firstVisibleWeek.days
                val startDate = weekDays.firstOrNull()?.date
                val endDate = weekDays.lastOrNull()?.date
                // Start and end come from the first and last days shown; an empty week gives
                // nulls, handled by isDateInRange.
                if (!date.isDateInRange(startDate, endDate)) {
                    weekCalendar.scrollToWeek(date)
                }
            }
    }
}
