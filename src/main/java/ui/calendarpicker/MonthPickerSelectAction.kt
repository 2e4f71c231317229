package ui.calendarpicker

import androidx.compose.runtime.State
import com.kizitonwose.calendar.core.CalendarMonth as CalendarMonthDays

/**
 * Reports the visible month to the view model unless the picker is busy.
 */
class MonthPickerSelectAction(
    private val isBusy: State<Boolean>,
    private val calendar: Calendar2ViewModel,
) {
    suspend fun run(days: CalendarMonthDays) {
        // While busy the visible-month change is dropped, not queued.
        if (!isBusy.value) {
            calendar.onDatePickerVisibleMonthChange(days.yearMonth)
        }
    }
}
