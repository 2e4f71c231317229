/*
 * Data-binding adapter that writes a Date into a TextView as a localized date plus a clock time.
 * Provider flags choose the time pattern (seconds shown or not, device 12/24-hour setting honored
 * or not) and whether both parts use UTC. The two strings then fill an LTR or RTL string resource,
 * picked by the default locale's layout direction.
 */
package app.activitystream.ui

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.databinding.BindingAdapter
import app.activitystream.properties.ActivityStreamPropertyProvider
import app.data.DateFormatConverter as TimePatternFormatter
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.sdk.mam.ui.views.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class ClockTimeBinder @Inject constructor(
    private val activityStreamPropertyProvider: ActivityStreamPropertyProvider
) {

    /**
     * Starts from a 12-hour pattern with seconds. When the device setting is honored, it converts
     * the pattern to 24-hour or back to 12-hour form and passes the seconds flag along.
     */
    private fun formatTimePattern(context: Context): String {
        // Strip seconds from the pattern unless they should be shown.
        var timePattern = if (activityStreamPropertyProvider.shouldShowSeconds()) "h:mm:ss a" else TimePatternFormatter.stripSeconds("h:mm:ss a")

        // Follow the device's 12/24-hour setting when required.
        if (activityStreamPropertyProvider.shouldHonorDeviceTimeFormat()) {
            val is24HourClock = DateFormat.is24HourFormat(context)
            timePattern =
                if (is24HourClock) TimePatternFormatter.to24HourFormat(timePattern)
                else TimePatternFormatter.toTwelveHourFormat(timePattern, activityStreamPropertyProvider.shouldShowSeconds())
        }

        return timePattern
    }

    @BindingAdapter("clockTime")
    fun bindClockTime(tv: TextView, value: Date?) {
        // A null date clears the view's text.
        if (value == null) { tv.text = ""; return }

        // Despite its name, this formats only the date part, in the device's medium date style.
        val timeFormatter =
            DateFormat.getMediumDateFormat(tv.context)

        val formatter = SimpleDateFormat(
            formatTimePattern(tv.context),
            Locale.getDefault()
        )

        // Both formatters switch to UTC together, so the date and time describe the same instant
        // in one zone. Changing only one could pair a time with a date from another day.
        if (activityStreamPropertyProvider.shouldUseUtcTime()) {
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
        }

        val formattedDate = timeFormatter.format(value)
        val formattedTime = formatter.format(value)

        val isLeftToRight =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
        tv.text =
            LocaleStringFormatter.getStringFromResources(tv.resources, when (isLeftToRight) {
                true -> R.string.activity_stream_item_date_and_time
                else -> R.string.activity_stream_item_date_and_time_rtl
            }, formattedDate, formattedTime)
    }

}
