package ui.calendarpicker

import java.time.YearMonth
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week as WeekRange

/**
 * Reports the month of the current week to the view model.
 */
class WeekPickerMonthLambda(
    private val monthOf: (WeekRange)->YearMonth?,
    private val weekCalendar: WeekCalendarState,
    private val calendar: Calendar2ViewModel,
) {
    suspend fun run() {
        val month = monthOf(weekCalendar.firstVisibleWeek)
        // When monthOf gives null for the current week range, the view model is not told.
        month?.let {
            calendar.onDatePickerVisibleMonthChange(month)
        }
    }
}
