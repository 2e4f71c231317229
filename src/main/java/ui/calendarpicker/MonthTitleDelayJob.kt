package ui.calendarpicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import java.time.YearMonth

/**
 * After a short delay, shows the title only if the selected month is one of the known months.
 */
class MonthTitleDelayJob(
    private val showTitle: MutableState<Boolean>,
    private val months: State<Collection<YearMonth>?>,
    private val selectedMonth: State<YearMonth>,
) {
    suspend fun run() {
        delay(1500)
        // A null month collection counts as unknown, so the title stays hidden; the check reads
        // the selected month after the delay, not before.
        showTitle.value = months.value?.contains(selectedMonth.value) ?: false
    }
}
