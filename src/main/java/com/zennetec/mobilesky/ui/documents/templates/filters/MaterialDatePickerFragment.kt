package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.CalendarDialogBinding
import app.filters.callbacks.FilterActions
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject

/**
 * Dialog that picks the day (or, for a range filter, the first and last day) of a date filter; the
 * date counterpart of [MaterialTimePickerFragment]. The header shows the filter's title and the
 * picked days. buttonA cancels, buttonB (enabled while the filter has a selection) clears it and
 * buttonC (enabled once the days are picked) applies them; both then tell the listener through
 * resetFilter, as the time picker does.
 */
class MaterialDatePickerFragment : SafeArgsDaggerDialogFragment() {

    private lateinit var _binding: CalendarDialogBinding
    val binding: CalendarDialogBinding
        get() = _binding
    private var dateFilter: DateFilter? = null
    private var filterListener: FilterActions? = null

    /** Picked days in order (one, or first and last of a range). */
    private val pickedDays = ArrayList<CalendarDay>()

    @Inject
    lateinit var themeColors: ThemeColors

    /** The dark-theme flag (the injector's isDark). */
    @Inject
    lateinit var enabledState: LiveData<Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Same lookup as the time picker: the parent fragment first, then the host context.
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
            ResourceIds.fragment_material_date_picker,
            null,
            false
        )

        restoreState(savedInstanceState)
        setupCalendar()
        bindClickListeners()
        binding.setViewModel(themeColors)
        updateHeader()
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    private fun isRange(): Boolean = dateFilter?.isRange == true

    private fun setupCalendar() {
        val calendar = binding.calendar
        // A tap picks the day of a single filter. For a range the first tap picks the first day
        // and the next tap the last one; a day before the first, or a tap on a closed range,
        // starts the range again.
        calendar.setOnDateChangedListener { _, date, selected ->
            if (!selected) {
                pickedDays.clear()
            } else if (isRange() && pickedDays.size == 1 && !date.date.before(pickedDays.first().date)) {
                pickedDays.add(date)
            } else {
                pickedDays.clear()
                pickedDays.add(date)
            }
            updateHeader()
        }

        calendar.setSelectedDate(pickedDays.lastOrNull())
        pickedDays.firstOrNull()?.let { calendar.setCurrentDate(it) }
    }

    private fun bindClickListeners() {
        binding.buttonA.setOnClickListener {
            dismiss()
        }

        binding.buttonB.setOnClickListener {
            dateFilter?.clearSelection()
            filterListener?.resetFilter(dateFilter)
            dismiss()
        }

        binding.buttonC.setOnClickListener {
            applyPickedDays()
            // The listener is told only after the filter has been changed in place.
            filterListener?.resetFilter(dateFilter)
            dismiss()
        }
    }

    /**
     * Title: the filter's title; subtitle: the first picked day; footer: the last day of a range.
     * Clear is enabled while the filter has a selection, apply once the needed days are picked.
     */
    private fun updateHeader() {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        binding.titleView.text = dateFilter?.title.orEmpty()
        binding.subtitleView.text = pickedDays.firstOrNull()?.let { format.format(it.date) }.orEmpty()
        binding.footerView.text = if (isRange() && pickedDays.size > 1) format.format(pickedDays.last().date) else ""
        binding.setFlagA(dateFilter?.isSelected == true)
        binding.setFlagB(if (isRange()) pickedDays.size > 1 else pickedDays.isNotEmpty())
    }

    /**
     * Replaces the filter's selection with the picked days. The time of day of the value being
     * replaced is kept (as the time picker keeps the day); a new value starts at midnight.
     */
    private fun applyPickedDays() {
        val filter = dateFilter ?: return
        val oldValues = filter.getSelectedDateInLong()
        filter.clearSelection()
        pickedDays.forEachIndexed { index, day ->
            val value = Calendar.getInstance().apply {
                // CalendarDay.date is the day at local midnight.
                timeInMillis = oldValues.getOrNull(index) ?: day.date.time
                set(Calendar.YEAR, day.year)
                set(Calendar.MONTH, day.month)
                set(Calendar.DAY_OF_MONTH, day.day)
            }.timeInMillis.toString()
            filter.addValue(value)
            filter.selectValueAtPosition(value, index)
        }
    }

    /**
     * Saved state takes precedence over the arguments; the picked days follow the filter's
     * selection unless the dialog is recreated with its own.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val source = savedInstanceState ?: safeArguments
        dateFilter = if (source.containsKey(DATE_FILTER)) source.getParcelable(DATE_FILTER) else null
        pickedDays.clear()
        val saved = savedInstanceState?.getLongArray(PICKED_DAYS)
        val days = saved?.toList() ?: dateFilter?.getSelectedDateInLong().orEmpty()
        days.take(if (isRange()) 2 else 1).forEach { millis ->
            val calendar = Calendar.getInstance().apply { timeInMillis = millis }
            pickedDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)))
        }
    }

    companion object creator {

        private const val DATE_FILTER = "date_filter"
        private const val PICKED_DAYS = "picked_days"

        @JvmStatic
        fun newInstance(dateFilter: DateFilter): MaterialDatePickerFragment {
            val args = Bundle()
            args.putParcelable(DATE_FILTER, dateFilter)
            return MaterialDatePickerFragment().apply { setSafeArguments(args) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::_binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(DATE_FILTER, dateFilter)
        outState.putLongArray(PICKED_DAYS, pickedDays.map { it.date.time }.toLongArray())
    }
}
