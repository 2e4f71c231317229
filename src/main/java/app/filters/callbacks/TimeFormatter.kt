/*
 * Picks the time portion of a split date-time format and, when configured to, adapts it to the
 * device's 12- or 24-hour clock setting.
 */
package app.filters.callbacks

import android.content.Context
import android.text.format.DateFormat
import cards.MobileCardsPropertyProvider as FilterPropertyProvider
import app.data.DateFormatConverter as DateTimeFormatUtils
import javax.inject.Inject

/**
 * Contains utility for formatting a datetime.
 */
class TimeFormatter @Inject constructor(
    private val propertyProvider: FilterPropertyProvider
) {

    fun formatTime(
        splitFormatString: List<String>,
        context: Context
    ): String {
        // Only element 1 is used: a list with one or no elements yields an empty string, and the
        // raw element is returned unchanged when the provider says not to honor the device format.
        return if (splitFormatString.size > 1) {
            if (propertyProvider.shouldHonorDeviceTimeFormat()) {
                if (DateFormat.is24HourFormat(context)) {
                    DateTimeFormatUtils.to24HourFormat(splitFormatString[1])
                } else {
                    DateTimeFormatUtils.toTwelveHourFormat(splitFormatString[1], true)
                }
            } else {
                splitFormatString[1]
            }
        } else {
            ""
        }
    }
}
