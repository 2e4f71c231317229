/*
 * Acts as an RxJava Consumer of dates: accept forwards each date to onDateSelected, which scrolls
 * the month calendar to that date's month.
 */
package ui.calendarpicker

import com.kizitonwose.calendar.compose.CalendarState as MonthCalendarState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.kizitonwose.calendar.core.yearMonth
import io.reactivex.rxjava3.functions.Consumer

/**
 * Scrolls the month calendar to the month of each received date.
 */
class MonthPickerDateListener(
    private val scope: CoroutineScope,
    private val calendarState: MonthCalendarState,
) : Consumer<LocalDate> {
        fun onDateSelected(it: LocalDate) {
            // Launching in scope lets the suspending scroll run after accept has already returned.
            scope.launch {
                val month = it.yearMonth
                    calendarState.scrollToMonth(month)
            }
        }

    override fun accept(date: LocalDate) {
        onDateSelected(date)
    }
}
