/*
 * Keeps the user's first-day-of-week choice as observable state for the UI. The start value is the
 * saved preference or, when none is saved or there is no preferences manager, the default locale's
 * first day. A selection is saved on the IO dispatcher, then read back on the main dispatcher and
 * emitted through the read-only LiveData.
 */
package app.raldatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.environment.DateTimePreferences
import app.model.ThemeColorsLiveData
import app.resources2.AppDispatchers
import com.zennetec.sdk.utils.getLocaleFirstDayOfWeek
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FirstDayOfWeekViewModel @Inject constructor(
    private val preferencesManager: DateTimePreferences?,
    private val coroutineDispatchers: AppDispatchers
) : ViewModel() {

    // Set by field injection
    @field:Inject
    lateinit var themeColorsLiveData: ThemeColorsLiveData

    /**
     * Written only inside this class; observers get the read-only view in dayOfWeekData.
     */
    private val dayOfWeekLiveData: MutableLiveData<DayOfWeek?>
    val dayOfWeekData: LiveData<DayOfWeek?>

    init {
        // Load saved preference or use default from locale
        val savedDayOfWeek = preferencesManager?.getFirstDayOfWeek() ?: Locale.getDefault().getLocaleFirstDayOfWeek()
        dayOfWeekLiveData = MutableLiveData(savedDayOfWeek)
        dayOfWeekData = dayOfWeekLiveData
    }

    /**
     * The leading null is an option a user can pick and is passed unchanged to saveFirstDayOfWeek.
     */
    fun getDayOfWeekOptions(): List<DayOfWeek?> {
        return listOf(
            null,
            DayOfWeek.SATURDAY,
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY
        )
    }

    fun onNewDayOfWeekSelected(dayOfWeek: DayOfWeek?) {
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            preferencesManager?.saveFirstDayOfWeek(dayOfWeek)

            // Reads back the stored value instead of echoing the argument, so a stored null shows
            // the locale default; setValue must run on the main thread.
            withContext(coroutineDispatchers.mainContext) {
                val savedDays = preferencesManager?.getFirstDayOfWeek() ?: Locale.getDefault().getLocaleFirstDayOfWeek()
                dayOfWeekLiveData.value = savedDays
            }
        }
    }
}
