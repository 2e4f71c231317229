package ui.calendarpicker

import androidx.compose.runtime.State
import app.calendar.list.CalendarViewMode
import com.kizitonwose.calendar.compose.CalendarState as MonthCalendarState
import java.time.YearMonth

/**
 * Scrolls the month calendar to the selected month, if there is one.
 */
class MonthPickerYearMonthLoader(
    private val selectedMonth: State<YearMonth?>,
    private val calendarState: MonthCalendarState,
) {
    suspend fun run(viewMode: CalendarViewMode) {
        // With no selected month this does nothing; viewMode is not read.
        selectedMonth.value?.let { month ->
            calendarState.scrollToMonth(month)
        }
    }
}
