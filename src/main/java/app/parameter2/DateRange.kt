/*
 * Computes optional earliest and latest selectable instants as offsets in days and hours from the
 * current time, taken from template attributes. applyAttributes stores the offsets and checks that
 * the minimum does not fall after the maximum. If it does, both getters return null until a later
 * call sets consistent offsets. Bounds are rebuilt from a fresh calendar on every getter call, so
 * they move with the clock.
 */
package app.parameter2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

class DateRange @Inject constructor(
    private val calendarProvider: Provider<Calendar>
) {
    private var maxRangeDays: Int? = null

    private var maxRangeHours: Int? = null

    private var minRangeDays: Int? = null

    private var minRangeHours: Int? = null

    private var rangeValid: Boolean = true

    /**
     * Seconds are zeroed to match dates that are checked at minute precision.
     */
    private fun newCalendarAtMinute(): Calendar {
        val calendar = calendarProvider.get()
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    /**
     * Example: maxRangeDays 2 and maxRangeHours 3 give now plus two days and three hours; negative
     * offsets move the bound into the past.
     */
    fun getMaxDateMillis(): Long? {
        if (!rangeValid || (maxRangeDays == null && maxRangeHours == null)) {
            return null
        } else {
            val calendar = newCalendarAtMinute()

            maxRangeDays?.let {
                calendar.add(Calendar.DAY_OF_MONTH, it)
            }

            maxRangeHours?.let {
                calendar.add(Calendar.HOUR_OF_DAY, it)
            }

            return calendar.timeInMillis
        }
    }

    fun getMinDateMillis(): Long? {
        if (!rangeValid || (minRangeDays == null && minRangeHours == null)) {
            return null
        } else {
            val calendar = newCalendarAtMinute()

            minRangeDays?.let {
                calendar.add(Calendar.DAY_OF_MONTH, it)
            }

            minRangeHours?.let {
                calendar.add(Calendar.HOUR_OF_DAY, it)
            }

            return calendar.timeInMillis
        }
    }

    fun applyAttributes(attributes: Attributes?) {
        // A null argument keeps the previous offsets and validity unchanged.
        if (attributes == null) return
        this.maxRangeDays = attributes.maxRangeDays?.toInt()
        this.maxRangeHours = attributes.maxRangeHours?.toInt()
        this.minRangeDays = attributes.minRangeDays?.toInt()
        this.minRangeHours = attributes.minRangeHours?.toInt()

        // rangeValid must be true here or the getters return null, so it is reset before the
        // bounds are read.
        rangeValid = true
        val maxDate = getMaxDateMillis()
        val minDate = getMinDateMillis()
        rangeValid = maxDate == null || minDate == null || minDate <= maxDate
    }
}
