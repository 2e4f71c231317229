/*
 * Turns date input values into display text and records them as Calendar entries in the view
 * model's dateValues map. Both paths first turn the raw value into a date with
 * parameterViewModel.convertValue. Formatting then picks a date-only or date-and-time formatter
 * from the input's render type. When the screen property asks for UTC, both paths use the UTC
 * zone.
 */
package app.parameter

import android.annotation.SuppressLint
import android.content.Context
import app.parameter.page.InputValue
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone
import logging.Logging
import properties.InputFormScreenPropertyProvider

/**
 * Wrapper for parameter date values that adds it to parameter date value map and also formats value as per the screen date time property.
 * @param parameterDateFormatter builds the date format used for an input.
 */
class ParameterDateValues(
    private val inputFormScreenPropertyProvider: InputFormScreenPropertyProvider,
    private val parameterViewModel: ParameterViewModel?,
    private val parameterDateFormatter: ParameterDateFormatter
) {

    @SuppressLint("SimpleDateFormat")
    @Suppress("UnsafeCallOnNullableType")
    private fun formatValue(input: InputElement, value: Any?, context: Context): String {
        // With no view model this becomes "", and DateFormat.format(Object) throws
        // IllegalArgumentException for anything that is not a Date or Number; getFormattedValue
        // catches that.
        val formattedDate = parameterViewModel?.convertValue(value) ?: ""
        // Only the DATE render type drops the time; every other render type gets a date-and-time
        // pattern.
        val dateFormatter = if (input.attributes?.renderType == RenderType.DATE) {
            parameterDateFormatter.createDateFormat(inputFormScreenPropertyProvider, false)
        } else {
            parameterDateFormatter.createDateFormat(inputFormScreenPropertyProvider, true)
        }
        // The zone is set after the formatter is built, so the instant is shown in UTC rather than
        // in the device zone.
        if (inputFormScreenPropertyProvider.shouldUseUtcTimeZone()) {
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormatter.format(formattedDate)
    }

    fun getFormattedValue(inputValue: InputValue<Input>, context: Context): String {
        val input = inputValue.inputElement
        val value = inputValue.value

        // A null value yields "" without calling convertValue.
        return if (value == null) ""
        else {
            try {
                formatValue(input, value, context)
            } catch (e: IllegalArgumentException) {
                Logging.Logger.warn("Unable to parse the date object: $value")
                ""
            }
        } ?: ""
    }

    fun saveCurrentDateTimeToMap(inputValue: InputValue<Input>) {
        // The calendar starts at the current time. If convertValue throws ParseException, that
        // current time is stored in place of the input value.
        val calendarInstance = Calendar.getInstance()
        try {
            if (inputFormScreenPropertyProvider.shouldUseUtcTimeZone()) {
                calendarInstance.timeZone = TimeZone.getTimeZone("UTC")
            }
            val parsedDate = parameterViewModel?.convertValue(inputValue.value)
            // A null result, including a missing view model, stores nothing.
            if (parsedDate != null) {
                calendarInstance.time = parsedDate
            } else {
                return
            }
        } catch (pe: ParseException) {
            Logging.Logger.d("Unable to parse dateString in saveCurrentDateTimeToMap")
        }
        // Unnamed inputs share the "" key, so a later one overwrites an earlier one.
        parameterViewModel?.dateValues?.put(inputValue.inputElement.name ?: "", calendarInstance)
    }
}
