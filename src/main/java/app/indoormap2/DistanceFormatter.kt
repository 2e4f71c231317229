/*
 * Picks a distance unit from the locale's country, using the system configuration's first locale
 * when the given locale has no country, and converts the value to match.
 */
package app.indoormap2

import android.content.res.Resources
import com.zennetec.lang.R
import java.util.Locale
import timber.log.Timber

class DistanceFormatter(mpiValue: Double?, locale: Locale) {

    private val preferredCountries = listOf(
        "US",
        "LR",
        "MM"
    )

    val unitLabelRes: Int
    val distanceValue: Int?

    init {
        // If reading the system locale throws, the error is logged and the country becomes empty,
        // which selects meters.
        val localeCountry = if (locale.country.isEmpty()) {
            try {
                Resources.getSystem()
                    .configuration
                    .locales[0]
                    .country
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        } else {
            locale.country
        }

        when {
            preferredCountries.any { it == localeCountry } -> {
                unitLabelRes = com.zennetec.mobilesky.R.string.map_screen_instruction_length_unit_shortened_feet
                distanceValue = toFeet(mpiValue)
            }
            else -> {
                unitLabelRes = R.string.common_meter_unit
                // toInt truncates toward zero, so 2.9 m shows as 2.
                distanceValue = mpiValue?.toInt()
            }
        }
    }

    private fun toFeet(valueInMeters: Double?) : Int? {
        val REAL_FEET_PER_METER = 3.28084
        if (valueInMeters != null) {
            // Rounds to the nearest foot, with ties to even: 2.0 m gives 6.56168, so 7.
            return Math.rint(valueInMeters * REAL_FEET_PER_METER).toInt()
        }
        return null
    }
}
