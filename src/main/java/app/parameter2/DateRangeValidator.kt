/*
 * Classifies a picked date and time against the bounds from DateRange, and gives the bound to
 * clamp to when the pick lies outside them.
 */
package app.parameter2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

class DateRangeValidator @Inject constructor(
    private val calendarProvider: Provider<Calendar>,
    private val dateRange: DateRange
) {
    fun getMaxDateMillis() = dateRange.getMaxDateMillis()

    fun getMinDateMillis() = dateRange.getMinDateMillis()

    fun applyAttributes(attributes: Attributes?) {
        dateRange.applyAttributes(attributes)
    }

    /**
     * The minimum is tested first, and a picked time equal to a bound counts as in range. The
     * month is zero-based, as in Calendar.set. Example: with a minimum of now, yesterday yields
     * MinRangeExceeded carrying the minimum's millis, which DatePickerBinder then uses as the
     * date.
     */
    fun checkDate(year: Int, month: Int, day: Int, hour: Int, minute: Int): DateRangeCheck {
        val minDate = dateRange.getMinDateMillis()
        val maxDate = dateRange.getMaxDateMillis()

        val calendar = calendarProvider.get()
        calendar.set(year, month, day, hour, minute, 0)
        val time = calendar.timeInMillis

        return if (minDate != null && minDate > calendar.timeInMillis) {
            DateRangeCheck.MinRangeExceeded(minDate)
        } else if (maxDate != null && maxDate < calendar.timeInMillis) {
            DateRangeCheck.MaxRangeExceeded(maxDate)
        } else {
            DateRangeCheck.InRange
        }
    }


    sealed class DateRangeCheck {
        class MaxRangeExceeded(val maxRangeDate: Long): DateRangeCheck()
        class MinRangeExceeded(val minRangeDate: Long): DateRangeCheck()
        object InRange: DateRangeCheck()
    }
}
