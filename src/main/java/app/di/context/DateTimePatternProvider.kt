/*
 * Supplies the date-time pattern for display, converting the fixed 12-hour base pattern to the
 * device clock only when the offline setting asks to honor it.
 */
package app.di.context

import android.content.Context
import android.text.format.DateFormat
import javax.inject.Inject
import cards.MobileCardsPropertyProvider as OfflineSettingsPropertyProvider
import app.data.DateFormatConverter as converter

class DateTimePatternProvider @Inject constructor(
    private val offlineSettingsPropertyProvider: OfflineSettingsPropertyProvider,
    private val context: Context
) {

    private val normalPattern = "yyyy-MM-dd h:mm a"

    fun getDatePattern() : String {
        // When the setting is off, the base pattern is returned unchanged, whatever the device
        // uses.
        if (offlineSettingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
            if (DateFormat.is24HourFormat(context)) {
                return converter.to24HourFormat(normalPattern)
            } else {
                return converter.toTwelveHourFormat(normalPattern, false)
            }
        } else {
            return normalPattern
        }
    }
}
