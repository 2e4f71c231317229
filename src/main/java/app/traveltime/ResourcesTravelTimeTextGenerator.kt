/*
 * Resolves each text case to a localized string from app resources. The two numeric cases use
 * plural resources.
 */
package app.traveltime

import android.content.res.Resources
import androidx.annotation.PluralsRes
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.traveltime.TravelTimeText.Hours
import app.traveltime.TravelTimeText.LessThanOneMinute
import app.traveltime.TravelTimeText.Minutes
import com.zennetec.mobilesky.R

internal class ResourcesTravelTimeTextGenerator(
    private val resources: Resources
) : TravelTimeTextGenerator {
    override fun format(travelTimeText: TravelTimeText): String {
        return when (travelTimeText) {
            // The when has no else branch, so adding a subclass of the sealed class makes this
            // fail to compile until it is handled.
            LessThanOneMinute -> resources.getString(R.string.indoor_maps_less_than_one_minute)
            is Minutes -> formatPlural(PluralIds.MINUTES, travelTimeText.timeInMinutes)
            is Hours -> formatPlural(PluralIds.HOURS, travelTimeText.timeInMinutes / 60)
        }
    }

    private fun formatPlural(@PluralsRes resId: Int, amount: Long): String {
        // The amount is passed both as the plural quantity and as the format argument.
        return LocaleStringFormatter.getQuantityStringSafe(resources, resId, amount.toInt(), amount.toInt())
    }
}
