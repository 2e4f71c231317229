/*
 * Dialog for changing the hour and minute of either the first or the last selected timestamp of a
 * DateFilter. newInstance packs the filter, which end to edit and the 24-hour flag into arguments.
 * restoreState reads these back, preferring saved state, and readSelectedTime turns the chosen
 * timestamp into selectedHour and selectedMinute. onCreateView then builds a TimePicker in code,
 * adds it to the button bar and presets it from those fields. The secondary button writes the
 * picker's time into the filter, passes the filter to the FilterActions listener found in onAttach
 * and dismisses the dialog; the primary button only dismisses it.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.DialogButtonsBinding
import app.filters.callbacks.FilterActions
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.mobilesky.utils.PickerThemeHelper
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import javax.inject.Inject
import java.util.Calendar

class MaterialTimePickerFragment : SafeArgsDaggerDialogFragment() {

    private lateinit var timePicker: TimePicker
    private lateinit var _binding: DialogButtonsBinding
    val binding: DialogButtonsBinding
        get() = _binding
    /**
     * Null when neither the arguments nor the saved state carry a filter; then the picker starts
     * at 0:00 and applying a time changes nothing.
     */
    private var dateFilter: DateFilter? = null
    private var isFromTime = true
    private var isTwentyFourHour = false
    private var filterListener: FilterActions? = null

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Hour is 0 to 23 (Calendar.HOUR_OF_DAY) and minute is 0 to 59; these fields carry the time
     * between the filter timestamp and the picker in both directions.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0

    /**
     * The parent fragment is tried before the host context, so a listening parent wins; if neither
     * implements FilterActions, the dialog fails at attach time rather than on the first click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val listenFragment = parentFragment
        if (listenFragment is FilterActions) {
            filterListener = listenFragment
        } else if (context is FilterActions) {
            filterListener = context
        } else {
            throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIds.materialTimePickerDialog,
            null,
            false
        )

        // Order matters: restoreState fills the 24-hour flag and selectedHour/selectedMinute,
        // which setupTimePicker uses to preset the picker.
        restoreState(savedInstanceState)
        setupTimePicker(isTwentyFourHour)
        bindClickListeners()
        binding.setItem(themeColors)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    private fun bindClickListeners() {
        // Reads the picker at click time, writes that hour and minute into the filter, then passes
        // the updated filter to resetFilter before closing.
        binding.secondaryButton.setOnClickListener {
            selectedHour = timePicker.hour
            selectedMinute = timePicker.minute

            applySelectedTime()

            filterListener?.resetFilter(dateFilter)
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Saved state takes precedence over the arguments; each missing key falls back to null or
     * false on its own.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val args = safeArguments
        if (savedInstanceState != null) {
            dateFilter = if (savedInstanceState.containsKey(DATE_FILTER)) {
                savedInstanceState.getParcelable(DATE_FILTER)
            } else null
            isFromTime = if (savedInstanceState.containsKey(IS_FROM_TIME)) {
                savedInstanceState.getBoolean(IS_FROM_TIME)
            } else false
            isTwentyFourHour = if (savedInstanceState.containsKey(IS_24_HOUR_VIEW)) {
                savedInstanceState.getBoolean(IS_24_HOUR_VIEW)
            } else false
        } else {
            dateFilter = if (args.containsKey(DATE_FILTER)) {
                args.getParcelable(DATE_FILTER)
            } else null
            isFromTime = if (args.containsKey(IS_FROM_TIME)) {
                args.getBoolean(IS_FROM_TIME)
            } else false
            isTwentyFourHour = if (args.containsKey(IS_24_HOUR_VIEW)) {
                args.getBoolean(IS_24_HOUR_VIEW)
            } else false
        }
        readSelectedTime()
    }

    private fun getCalendarFor(dateInMilliseconds: Long): Calendar = Calendar.getInstance().apply { this.timeInMillis = dateInMilliseconds }

    /**
     * The picker is themed and laid out against the secondary button before it is appended to the
     * button bar; the 24-hour flag is set before the hour and minute.
     */
    private fun setupTimePicker(twentyFourHour: Boolean) {
        val activity = requireContext()
        timePicker = PickerThemeHelper.createTimePicker(isDark.value ?: false, activity)
        PickerThemeHelper.applyTimePickerColors(timePicker, themeColors, activity)
        PickerThemeHelper.applyTimePickerLayout(timePicker, binding.secondaryButton, activity)
        binding.buttonBar.addView(timePicker)

        timePicker.setIs24HourView(twentyFourHour)
        timePicker.hour = selectedHour
        timePicker.minute = selectedMinute
    }

    private fun readSelectedTime() {
        // Returns early when there is no filter, leaving 0:00. The start is the first selected
        // timestamp and the end is the last, so with a single selected date both read the same
        // value; at least one selected date is expected.
        val timeInMilliseconds = with(dateFilter ?: return) {
            getSelectedDateInLong().let { selectedDates ->
                if (isFromTime) selectedDates[0] else selectedDates[selectedDates.size - 1]
            }
        }
        with(getCalendarFor(timeInMilliseconds)) {
            selectedHour = get(Calendar.HOUR_OF_DAY)
            selectedMinute = get(Calendar.MINUTE)
        }
    }

    private fun applySelectedTime() {
        dateFilter?.apply {
            getSelectedDateInLong().let { selectedDatesInMilliSeconds ->
                val oldTime = if (isFromTime) selectedDatesInMilliSeconds[0] else selectedDatesInMilliSeconds[selectedDatesInMilliSeconds.size - 1]
                // Only hour and minute change: the day, seconds and milliseconds of the old
                // timestamp are kept, so an old 10:15:30 with 14:05 picked becomes 14:05:30 on the
                // same day.
                with(getCalendarFor(oldTime)) {
                    set(Calendar.HOUR_OF_DAY, selectedHour)
                    set(Calendar.MINUTE, selectedMinute)
                    // The old value is replaced in the full value list before the selection is
                    // updated, so both lists hold the new time; a single date stays as the start.
                    if (isFromTime || selectedDatesInMilliSeconds.size > 1) removeValueFromAllValues(oldTime.toString())
                    // Values are stored as the decimal string of the epoch milliseconds, the same
                    // form used to remove the old value.
                    addValue(timeInMillis.toString())
                    // The start is selection slot 0 and the end is the last slot; a single date
                    // stays the start and the end is added after it.
                    val position = if (isFromTime) 0 else maxOf(1, selectedDatesInMilliSeconds.size - 1)
                    removeSelectedItem(position)
                    // Example with two dates and the end picked: oldTime is the second date and
                    // position is max(1, 1) = 1, so that slot is removed and the new end goes in
                    // through selectValue.
                    if (isFromTime) {
                        selectValueAtPosition(timeInMillis.toString(), 0)
                    } else {
                        selectValue(timeInMillis.toString())
                    }
                }
            }
        }
    }

    companion object {

        private const val DATE_FILTER = "date_filter"
        private const val IS_FROM_TIME = "is_from_time"
        private const val IS_24_HOUR_VIEW = "is_24_hour_view"

        fun newInstance(dateFilter: DateFilter, isFromTime: Boolean, is24HourView: Boolean): MaterialTimePickerFragment {
            val args = Bundle()
            args.putParcelable(DATE_FILTER, dateFilter)
            args.putBoolean(IS_FROM_TIME, isFromTime)
            args.putBoolean(IS_24_HOUR_VIEW, is24HourView)
            return MaterialTimePickerFragment().apply { setSafeArguments(args) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::_binding.isInitialized) {
            binding.unbind()
        }
    }

    /**
     * Only the filter and the two flags are saved, not the picker's current position, so after
     * recreation the picker shows the filter's time again rather than an unapplied change.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            DATE_FILTER,
            dateFilter
        )
        outState.putBoolean(IS_FROM_TIME, isFromTime)
        outState.putBoolean(IS_24_HOUR_VIEW, isTwentyFourHour)
    }
}
