package ui.calendarpicker

import androidx.compose.runtime.State
import com.kizitonwose.calendar.compose.CalendarState as MonthCalendarState
import java.time.LocalDate
import com.kizitonwose.calendar.core.yearMonth

/**
 * Scrolls the month calendar to the month of the given date unless the picker is busy.
 */
class MonthPickerDateLoader(
    private val isBusy: State<Boolean>,
    private val calendarState: MonthCalendarState,
) {
    suspend fun run(date: LocalDate?) {
                            date?.let {
                                // A null date or a date with no month from toYearMonth leaves the
                                // calendar where it is. Busy is checked last, just before
                                // scrolling.
                                date.yearMonth?.let { month ->
                                    if (!isBusy.value) {
                                        calendarState.scrollToMonth(month)
                                    }
                                }
                            }
    }
}
