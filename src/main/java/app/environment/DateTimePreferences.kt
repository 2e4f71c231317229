/*
 * Stores the first day of the week as its 1..7 number in a preference store built from the
 * provider, a fixed name and the environment URL.
 */
package app.environment

import android.annotation.SuppressLint
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject
import java.time.DayOfWeek

class DateTimePreferences @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val environmentUrl: String
) : NamedPreferences(
    preferenceProvider,
    "date_time_preferences",
    environmentUrl
) {

    companion object {
        private const val FIRST_DAY_OF_WEEK = "first_day_of_week"
    }

    // -1 marks an unset value; stored values are DayOfWeek numbers 1..7
    fun getFirstDayOfWeek(): DayOfWeek? {
        val firstDay = sharedPreferences.getInt(FIRST_DAY_OF_WEEK, -1)
        // Any value outside 1..7, including the -1 default for a missing key, yields null, so
        // DayOfWeek.of never throws here.
        if (Integer.valueOf(firstDay) !in (1..7)) return null
        return DayOfWeek.of(firstDay)
    }

    @SuppressLint("ApplySharedPref")
    suspend fun saveFirstDayOfWeek(dayOfWeek: DayOfWeek?) {
        // Null is written as -1; commit writes synchronously, which the lint suppression allows.
        sharedPreferences.edit().putInt(FIRST_DAY_OF_WEEK, dayOfWeek?.value ?: -1).commit()
    }
}
