/*
 * Keeps a select-option view model and a date/time handler in the fragment's argument bundle, and
 * its companion builds the picker dialog that fits an inline control type. Date and date-time
 * controls get a calendar dialog whose callback gives the handler a local-midnight Date. Time
 * controls get a clock dialog whose callback gives the handler milliseconds past midnight, counted
 * from the UTC epoch day. Any other control type throws.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.ListSelectInlineControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Displays a date time select view for the given [datePickerViewModel].
 */
abstract class TimeSelectFragment : SafeArgsDaggerDialogFragment() {

    var datePickerViewModel: SelectOptionViewModel?
        get() = safeArguments.getSerializable(KEY_VIEW_MODEL) as? SelectOptionViewModel
        set(value) {
            // The bundle is assigned back through the safeArguments setter after the entry is
            // added.
            safeArguments = safeArguments.apply {
                putSerializable(KEY_VIEW_MODEL, value)
            }
        }

    protected var dateSelectedHandler: DateTimeControl?
        get() = safeArguments.getSerializable(KEY_CONTROLLER_TYPE) as? DateTimeControl
        set(value) {
            safeArguments = safeArguments.apply {
                putSerializable(KEY_CONTROLLER_TYPE, value)
            }
        }

    /**
     * Built once per fragment with the device's default time zone and locale at construction time.
     */
    val calendar = GregorianCalendar(
        TimeZone.getDefault(), Locale.getDefault()
    )

    companion object {

        private const val KEY_VIEW_MODEL = "vm"
        const val KEY_CONTROLLER_TYPE = "controllerType"

        fun newInstance(
            viewModel: SelectOptionViewModel,
            control: ListSelectInlineControl,
            dateTimeHandler: DateTimeControl
        ): DaggerDialogFragment = when (control) {
            is DateTimePickerControl, is DatePickerControl -> {
                // A date-time control also opens only the date dialog here, so the handler
                // receives just a date from this path.
                ThemeableDatePickerDialogFragment.newInstance(
                    { fragment, year, month, dayOfMonth ->
                        fragment?.context?.let {
                            val calendar = GregorianCalendar(
                                TimeZone.getDefault(), Locale.getDefault()
                            )
                            // The month goes straight to Calendar.set, which counts months from
                            // zero, so month 0 is January; hours, minutes and seconds become 0.
                            calendar.set(year, month, dayOfMonth, 0, 0, 0)
                            // set(year, …) leaves milliseconds alone, and the new calendar holds
                            // the current time, so without this the current millisecond would leak
                            // into the result.
                            calendar[Calendar.MILLISECOND] = 0
                            // The handler is called only when the dialog still has a context, but
                            // the dialog is dismissed either way.
                            dateTimeHandler.onDateSelected(calendar.time, it)
                        }
                        fragment?.dismiss()
                    }
                )
            }
            is TimePickerControl -> {
                // The seconds value from the callback is not used, so the result has minute
                // precision.
                ThemeableTimePickerDialogFragment.newInstance(
                    { fragment, hour, minute, seconds ->
                        val calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))
                        // UTC plus Date(0) makes the result equal the time-of-day offset: hour 14,
                        // minute 30 gives 14*3600000 + 30*60000 = 52200000 ms.
                        calendar.time = Date(0)
                        calendar[Calendar.HOUR_OF_DAY] = hour
                        calendar[Calendar.MINUTE] = minute
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        fragment?.dismiss()
                        dateTimeHandler.onTimeSelected(calendar.time.time)
                    },
                    false
                )
            }
            else -> throw Exception("Unexpected control type when trying to create a date picker fragment: $control")
        }
    }
}
