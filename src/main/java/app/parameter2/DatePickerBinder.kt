package app.parameter2

import android.widget.DatePicker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

class DatePickerBinder @Inject constructor(
    private val validator: DateRangeValidator,
    private val calendarProvider: Provider<Calendar>
) {
    /**
     * Only limits that are set are pushed to the picker; existing picker limits stay otherwise.
     */
    fun applyLimits(datePicker: DatePicker) {
        val maxDate = validator.getMaxDateMillis()
        if (maxDate != null) {
            datePicker.maxDate = maxDate
        }

        val minDate = validator.getMinDateMillis()
        if (minDate != null) {
            datePicker.minDate = minDate
        }
    }

    /**
     * Check if the min/max date range has been set for the Date Picker and returns this value if
     * the previously selected date is outside of it.
     * Otherwise, returns the previously selected Date.
     *
     * @param year year from the selected date
     * @param month month from the selected date
     * @param day day from the selected date
     * @param hour hour from the selected time
     * @param min minute from the selected time
     * @return Returns the selected Date
     */
    fun toCalendar(year: Int, month: Int, day: Int, hour: Int, min: Int): Calendar {
        val calendar = calendarProvider.get()

        // An out-of-range date is clamped to the exceeded bound, e.g. a date past max becomes
        // exactly the max millis.
        when (val check = validator.checkDate(year, month, day, hour, min)) {
            is DateRangeValidator.DateRangeCheck.MaxRangeExceeded -> {
                calendar.timeInMillis = check.maxRangeDate
            }
            is DateRangeValidator.DateRangeCheck.MinRangeExceeded -> {
                calendar.timeInMillis = check.minRangeDate
            }
            DateRangeValidator.DateRangeCheck.InRange -> {
                // Seconds keep the provider's value here, unlike the clamped branches.
                calendar.set(year, month, day, hour, min)
            }
        }

        return calendar
    }

    fun applyAttributes(attributes: Attributes?) {
        validator.applyAttributes(attributes)
    }
}
