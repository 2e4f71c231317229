/*
 * RxJava Consumer whose accept hands each date to onDateSelected, which scrolls the week calendar
 * to that date's week.
 */
package ui.calendarpicker

import java.time.LocalDate
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

/**
 * Scrolls the week calendar to each received date.
 */
class WeekPickerDateListener(
    private val scope: CoroutineScope,
    private val weekCalendar: WeekCalendarState,
) : Consumer<LocalDate> {
        fun onDateSelected(it: LocalDate) {
            // The scroll suspends, so it runs in a coroutine launched in scope.
            scope.launch {
                weekCalendar.scrollToWeek(it)
            }
        }

    override fun accept(date: LocalDate) {
        onDateSelected(date)
    }
}
