package ui.calendarpicker

import androidx.compose.runtime.State
import app.itemplacement.MonthCalendarState
import java.time.LocalDate
import calendar.core.DateUtils2

/**
 * Scrolls the month calendar to the month of the clicked day unless the picker is busy.
 */
class MonthPickerDayClickLoader(
    private val isBusy: State<Boolean>,
    private val calendarState: MonthCalendarState,
) {
    suspend fun run(date: LocalDate?) {
                            date?.let {
                                // A null date or a date with no month from toYearMonth leaves the
                                // calendar where it is. Busy is checked last, just before
                                // scrolling.
                                DateUtils2.toYearMonth(date)?.let { month ->
                                    if (!isBusy.value) {
                                        calendarState.scrollToMonth(month)
                                    }
                                }
                            }
    }
}
