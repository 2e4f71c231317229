package ui.calendarpicker

import app.itemplacement.MonthCalendarState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import calendar.core.DateUtils2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Scrolls the month calendar to the month of each received date.
 */
class MonthPickerDateListener(
    private val scope: CoroutineScope,
    private val calendarState: MonthCalendarState,
) : Consumer<LocalDate> {
        fun onDateSelected(it: LocalDate) {
            // Each date starts its own coroutine in scope, so rapid dates can scroll out of order.
            // No busy check applies here.
            scope.launch {
                val month = DateUtils2.toYearMonth(it)
                    calendarState.scrollToMonth(month)
            }
        }

    /**
     * Called from the subscription; only hands the date to onDateSelected.
     */
    override fun accept(date: LocalDate) {
        onDateSelected(date)
    }
}
