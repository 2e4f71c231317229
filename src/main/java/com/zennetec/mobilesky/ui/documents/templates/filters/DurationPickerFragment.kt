/*
 * A dialog lets the user pick a duration as days, hours and minutes on three NumberPickers and
 * writes it into one slot of a DurationFilter. onCreateView restores the working state from the
 * saved bundle or the arguments, then reads the filter's current value into day, hour and minute.
 * It then sets up the pickers and wires the three buttons. Picker changes update those fields and
 * the summary line. Done writes a "d h:m:0" string into slot 0 (isFromDuration) or slot 1 and
 * hands the filter to the FilterActions listener, while Clear returns the dialog to "any".
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import app.binding2.PickerDialogBinding
import app.filters.callbacks.FilterActions
import javax.inject.Inject
import java.lang.reflect.InvocationTargetException
import logging.Logger
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.model.ThemeColors

/**
 * The fragment is the value-change listener for all three pickers, so onValueChange tells them
 * apart by reference.
 */
class DurationPickerFragment : SafeArgsDaggerDialogFragment(), NumberPicker.OnValueChangeListener {
    /**
     * The filter is edited in place. While it is null, parsing and applying do nothing, and Done
     * passes null to the listener.
     */
    private var durationFilter: DurationFilter? = null
    /**
     * Selects slot 0 (true) or slot 1 (false) of the filter's selected values. readArguments falls
     * back to false, not to this initializer, when the key is absent.
     */
    private var isFromDuration: Boolean = true
    private var listener: FilterActions? = null
    /**
     * These are assigned in setupPickers, which must run before any formatter or summary text is
     * built.
     */
    private lateinit var dayAbbreviation: String
    private lateinit var hourAbbreviation: String
    private lateinit var minuteAbbreviation: String

    /**
     * These mirror the picker positions: valuePicker feeds day (0–999), minPicker feeds hour
     * (0–23) and maxPicker feeds minute (0–59).
     */
    private var day = 0
    private var hour = 0
    private var minute = 0
    /**
     * True means no duration is chosen: the summary shows "any", the controls are disabled, and
     * Done writes nothing.
     */
    private var showAny = true
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PickerDialogBinding? = null

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var serviceNow: RestClient

    /**
     * Throws a NullPointerException outside the view lifecycle.
     */
    fun requireBinding(): PickerDialogBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements FilterActions wins over the host context. If neither
        // implements it, attaching fails.
        val parentFragment = parentFragment
        listener = when {
            parentFragment is FilterActions -> {
                parentFragment
            }
            context is FilterActions -> {
                context
            }
            else -> {
                throw RuntimeException("FilterListener not found!")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with no parent and without attaching; the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIds.picker_dialog,
            null, false,
        )

        // Starts disabled; updateSummaryText later sets the real state from showAny.
        requireBinding().setEnabledState(false)
        requireBinding().setItem(themeColors)

        // The order matters: setupPickers pushes day, hour and minute into the pickers and shows
        // the filter title, so both must be read first.
        readArguments(savedInstanceState)
        setupPickers()
        bindListeners()

        // A window feature has to be requested before the dialog's content is set, which happens
        // after this method returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes later requireBinding calls fail instead of touching a dead
        // view.
        binding?.unbind()
        binding = null
    }

    /**
     * Stores the unapplied picker state as well, so edits survive recreation even though the
     * filter has not been written yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(DURATION_FILTER_KEY, durationFilter)
        outState.putBoolean(IS_FROM_DURATION_KEY, isFromDuration)
        outState.putInt(DAY_KEY, day)
        outState.putInt(HOUR_KEY, hour)
        outState.putInt(MINUTE_KEY, minute)
        outState.putBoolean(SHOW_ANY_KEY, showAny)
    }

    /**
     * A saved bundle takes precedence over the arguments. Each missing key falls back to false, 0
     * or true.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        val arguments = safeArguments

        savedInstanceState?.let {
            durationFilter = it.takeIf { b -> b.containsKey(DURATION_FILTER_KEY) }?.getParcelable(DURATION_FILTER_KEY)
            isFromDuration = it.takeIf { b -> b.containsKey(IS_FROM_DURATION_KEY) }?.getBoolean(IS_FROM_DURATION_KEY) ?: false
            day = it.takeIf { b -> b.containsKey(DAY_KEY) }?.getInt(DAY_KEY) ?: 0
            hour = it.takeIf { b -> b.containsKey(HOUR_KEY) }?.getInt(HOUR_KEY) ?: 0
            minute = it.takeIf { b -> b.containsKey(MINUTE_KEY) }?.getInt(MINUTE_KEY) ?: 0
            showAny = it.takeIf { b -> b.containsKey(SHOW_ANY_KEY) }?.getBoolean(SHOW_ANY_KEY) ?: true
        } ?: run {
            // newInstance stores only the filter and the flag, so a fresh dialog starts at 0/0/0
            // with showAny true.
            durationFilter = arguments.takeIf { it.containsKey(DURATION_FILTER_KEY) }?.getParcelable(DURATION_FILTER_KEY)
            isFromDuration = arguments.takeIf { it.containsKey(IS_FROM_DURATION_KEY) }?.getBoolean(IS_FROM_DURATION_KEY) ?: false
            day = arguments.takeIf { it.containsKey(DAY_KEY) }?.getInt(DAY_KEY) ?: 0
            hour = arguments.takeIf { it.containsKey(HOUR_KEY) }?.getInt(HOUR_KEY) ?: 0
            minute = arguments.takeIf { it.containsKey(MINUTE_KEY) }?.getInt(MINUTE_KEY) ?: 0
            showAny = arguments.takeIf { it.containsKey(SHOW_ANY_KEY) }?.getBoolean(SHOW_ANY_KEY) ?: true
        }
        // This runs after either branch, so a non-empty value in the filter's slot replaces the
        // day, hour, minute and showAny just read.
        parseSelectedValue()
    }

    private fun setupPickers() {
        dayAbbreviation = resources.getString(R.string.documents_day_abbreviation)
        hourAbbreviation = resources.getString(R.string.documents_hour_abbreviation)
        minuteAbbreviation = resources.getString(com.zennetec.lang.R.string.common_minute_unit)

        requireBinding().valuePicker.run {
            minValue = 0
            maxValue = 999
            setOnValueChangedListener(this@DurationPickerFragment)
            // Runs before updatePickerValues, so whatever position this leaves is overwritten by
            // day, hour and minute.
            allowSingleStepChange(this@run)
        }

        requireBinding().minPicker.run {
            minValue = 0
            maxValue = 23
            setOnValueChangedListener(this@DurationPickerFragment)
            allowSingleStepChange(this@run)
        }

        requireBinding().maxPicker.run {
            minValue = 0
            maxValue = 59
            setOnValueChangedListener(this@DurationPickerFragment)
            allowSingleStepChange(this@run)
        }

        // Values above 1 use the server-provided plural unit, others the singular one
        requireBinding().valuePicker.setFormatter { i ->
            val appProperties = serviceNow.appProperties
            // The value is padded to two digits. 1 shows as "01" with the singular unit and 5 as
            // "05" with the plural. The server-provided unit is preferred over the local string
            // resource.
            String.format(
                "%02d%s",
                i,
                if (i > 1) appProperties?.daysAbbreviation() ?: dayAbbreviation else appProperties?.dayAbbreviation() ?: dayAbbreviation,
            )
        }

        // This uses the same rule as the day label. Because the test is i > 1, 0 shows as "00"
        // with the singular unit and 12 shows as "12" with the plural.
        requireBinding().minPicker.setFormatter { i ->
            val appProperties = serviceNow.appProperties
            String.format(
                "%02d%s",
                i,
                if (i > 1) appProperties?.hoursAbbreviation() ?: hourAbbreviation else appProperties?.hourAbbreviation() ?: hourAbbreviation,
            )
        }

        requireBinding().maxPicker.setFormatter { i ->
            val appProperties = serviceNow.appProperties
            String.format(
                "%02d%s",
                i,
                if (i > 1) appProperties?.minutesAbbreviation() ?: minuteAbbreviation else appProperties?.minuteAbbreviation() ?: minuteAbbreviation,
            )
        }

        // Runs after the ranges and formatters are set, so the values fall inside the bounds and
        // display with units.
        updatePickerValues()
        // A null filter leaves the subtitle empty.
        requireBinding().subtitleView.text = durationFilter?.title
        updateSummaryText()

        // Each picker gets the theme's divider color; a failed tint only logs.
        requireBinding().maxPicker.let { tintDivider(it, themeColors.dividerColor) }
        requireBinding().minPicker.let { tintDivider(it, themeColors.dividerColor) }
        requireBinding().valuePicker.let { tintDivider(it, themeColors.dividerColor) }
    }

    // Selected values have the form "<days> <hours>:<minutes>:<seconds>"
    private fun parseSelectedValue() {
        // The value must contain a space and then a colon, or the split indexing or toInt throws.
        // For example, "2 05:30:00" gives day 2, hour 5 and minute 30, and the seconds are
        // ignored.
        durationFilter?.let {
            val selectedValue = if (isFromDuration) {
                it.getSelectedItemPosition(0)
            } else {
                it.getSelectedItemPosition(1)
            }
            // An empty slot leaves showAny and the restored numbers untouched.
            if (selectedValue.isNotEmpty()) {
                showAny = false
                val timing = selectedValue.split(" ")
                day = timing[0].toInt()
                val value = timing[1].split(":")
                hour = value[0].toInt()
                minute = value[1].toInt()
            }
        }
    }

    // Recolors the picker's selection divider through its private field
    private fun tintDivider(picker: NumberPicker, color: Int) {
        // Only fields declared on the picker's own runtime class are searched. If no field
        // matches, the picker keeps its default divider.
        val pickerFields = picker.javaClass.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf[picker] = ColorDrawable(color)
                } catch (e: IllegalArgumentException) {
                    Logger.instance.e(e)
                } catch (e: Resources.NotFoundException) {
                    Logger.instance.e(e)
                } catch (e: IllegalAccessException) {
                    Logger.instance.e(e)
                }
                // Stops after the first matching field, whether or not the assignment succeeded.
                break
            }
        }
    }

    /**
     * Setting the values directly does not call onValueChange, so showAny and the summary are
     * unaffected here.
     */
    private fun updatePickerValues() {
        requireBinding().valuePicker.value = day
        requireBinding().minPicker.value = hour
        requireBinding().maxPicker.value = minute
    }

    private fun updateSummaryText() {
        // The controls are enabled exactly when a duration is chosen.
        requireBinding().setEnabledState(!showAny)
        if (showAny) {
            requireBinding().titleView.text = getString(com.zennetec.lang.R.string.common_any)
        } else {
            // Unlike the picker labels, the summary is unpadded. For example, 3 days 4 hours 30
            // minutes reads as "3" plus the plural day unit, then "4" plus the plural hour unit, then "30" plus
            // the plural minute unit.
            val text = StringBuilder()
            // Each unit uses the plural form only when its number is above 1.
            text.append(day.toString())
            if (day > 1) {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.daysAbbreviation() ?: dayAbbreviation)
            } else {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.dayAbbreviation() ?: dayAbbreviation)
            }
            text.append(" ")
            text.append(hour.toString())
            if (hour > 1) {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.hoursAbbreviation() ?: hourAbbreviation)
            } else {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.hourAbbreviation() ?: hourAbbreviation)
            }
            text.append(" ")
            text.append(minute.toString())
            if (minute > 1) {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.minutesAbbreviation() ?: minuteAbbreviation)
            } else {
                val appProperties = serviceNow.appProperties
                text.append(appProperties?.minuteAbbreviation() ?: minuteAbbreviation)
            }
            requireBinding().titleView.text = text.toString()
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Any change, including one on an unknown picker, switches the dialog away from "any"
        // before the picker is matched.
        showAny = false
        picker?.let {
            when {
                it === requireBinding().valuePicker -> {
                    day = newVal
                }
                it === requireBinding().minPicker -> {
                    hour = newVal
                }
                it === requireBinding().maxPicker -> {
                    minute = newVal
                }
            }
            // Refreshes the summary after every scroll step; the filter itself is only written on
            // Done.
            updateSummaryText()
        }
    }

    // Calls NumberPicker's hidden changeValueByOne(true) through reflection
    @SuppressLint("DiscouragedPrivateApi")
    private fun allowSingleStepChange(numberPicker: NumberPicker) {
        // Each reflective failure is logged and setup continues with the picker unchanged.
        try {
            val method = numberPicker.javaClass.getDeclaredMethod(
                "changeValueByOne",
                Boolean::class.javaPrimitiveType,
            )
            method.isAccessible = true
            method.invoke(numberPicker, true)
        } catch (e: NoSuchMethodException) {
            Logger.instance.e(e)
        } catch (e: IllegalArgumentException) {
            Logger.instance.e(e)
        } catch (e: IllegalAccessException) {
            Logger.instance.e(e)
        } catch (e: InvocationTargetException) {
            Logger.instance.e(e)
        }
    }

    private fun bindListeners() {
        // The third button is Done, the first is Cancel and the second is Clear.
        requireBinding().thirdButton.setOnClickListener(::onDoneClick)
        requireBinding().firstButton.setOnClickListener(::onCancelClick)
        requireBinding().secondButton.setOnClickListener(::onClearClick)
    }

    private fun onDoneClick(unused: View) {
        // When showAny is true, the filter goes back as it stands, which includes any slot that
        // Clear emptied.
        if (!showAny) {
            applyFilterValue()
        }
        // The listener receives the same filter instance that was edited, not a copy made here.
        listener?.editFilter(durationFilter)
        dismiss()
    }

    private fun onCancelClick(unused: View) {
        // Dismisses without calling the listener, but anything Clear already changed in
        // durationFilter stays changed on that instance.
        dismiss()
    }

    private fun onClearClick(unused: View) {
        // Resetting the pickers first keeps the displayed positions and the fields in step.
        day = 0
        hour = 0
        minute = 0
        updatePickerValues()
        showAny = true
        durationFilter?.let {
            if (isFromDuration) {
                // Slot 0 is replaced with an empty placeholder rather than removed, so a to-value
                // keeps its index 1. For example, ["1 2:0:0", "3 0:0:0"] becomes ["", "3 0:0:0"].
                if (it.selectedValues.size > 0) {
                    it.removeValueFromAllValues(it.getSelectedItemPosition(0))
                    it.addValue("")
                    it.removeSelectedItem(0)
                    it.selectValueAtPosition("", 0)
                }
            } else {
                // Slot 1 exists only when there are at least two selected values; in that case it
                // is removed outright.
                if (it.selectedValues.size > 1) {
                    it.removeValueFromAllValues(it.getSelectedItemPosition(1))
                    it.removeSelectedItem(1)
                }
            }
        }
        updateSummaryText()
    }

    /**
     * The string is unpadded and the seconds are always 0: day 3, hour 4 and minute 30 give "3
     * 4:30:0". parseSelectedValue reads this format back.
     */
    private fun applyFilterValue() {
        durationFilter?.let {
            val filterValue = StringBuilder()
            filterValue.append(day.toString())
            filterValue.append(" ")
            filterValue.append(hour.toString())
            filterValue.append(":")
            filterValue.append(minute.toString())
            filterValue.append(":")
            filterValue.append("0")
            when (val size = it.selectedValues.size) {
                // With nothing selected yet, a to-value is preceded by an empty from-placeholder
                // so that it lands at index 1.
                0 -> {
                    if (isFromDuration) {
                        it.addValue(filterValue.toString())
                        it.selectValue(filterValue.toString())
                    } else {
                        it.addValue("")
                        it.selectValue("")
                        it.addValue(filterValue.toString())
                        it.selectValue(filterValue.toString())
                    }
                }
                else -> {
                    if (isFromDuration) {
                        // Replaces position 0 in both the value list and the selection, keeping
                        // its index.
                        it.removeValueFromAllValues(it.getSelectedItemPosition(0))
                        it.addValue(filterValue.toString())
                        it.removeSelectedItem(0)
                        it.selectValueAtPosition(filterValue.toString(), 0)
                    } else {
                        it.removeValueFromAllValues(it.getSelectedItemPosition(1))
                        it.addValue(filterValue.toString())
                        // With only a from-value present, nothing sits at index 1, so the new
                        // value is appended after it instead.
                        if (size > 1) {
                            it.removeSelectedItem(1)
                        }
                        it.selectValue(filterValue.toString())
                    }
                }
            }
        }
    }

    companion object {
        private const val DURATION_FILTER_KEY: String = "duration_filter"
        private const val IS_FROM_DURATION_KEY: String = "is_from_duration"
        private const val DAY_KEY: String = "day"
        private const val HOUR_KEY: String = "hour"
        private const val MINUTE_KEY: String = "minute"
        private const val SHOW_ANY_KEY: String = "show_any"

        /**
         * This is the only way arguments are supplied here: the filter to edit and which of its
         * two slots to edit.
         */
        fun newInstance(durationFilter: DurationFilter, isFromDuration: Boolean): DurationPickerFragment {
            val bundle = bundleOf(
                DURATION_FILTER_KEY to durationFilter,
                IS_FROM_DURATION_KEY to isFromDuration,
            )
            val fragment = DurationPickerFragment().apply {
                safeArguments = bundle
            }
            return fragment
        }
    }
}
