/*
 * Renders a list of report filters in a RecyclerView. It picks one of nine row layouts per filter
 * class through typeOf, then binds each row with the theme colors, the hosting context and a
 * performance reporter. The filter list and the server formatting properties live in the companion
 * object, so every adapter instance shares them, and the most recently constructed adapter's
 * properties drive locale and number formatting. Each bind reports trace metadata before binding
 * and a render trace after it, and most rows then push to the host whether any filter in the list
 * has a non-empty selected value. User edits flow back either through the ItemClickListener or
 * through FilterActions callbacks on the context.
 */
package app.filters.callbacks

import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BooleanFilterBinding
import app.binding2.BoxFilterBinding
import app.binding2.DateFilterBinding
import app.binding2.DurationFilterBinding
import app.binding2.FiltersModelBinding
import app.binding2.ItemSortingBinding
import app.binding2.ListFilterBinding
import app.binding2.SliderFilterBinding
import app.binding2.TextFilterBinding
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.DateTimeUtils as DateUtils
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import com.zennetec.sdk.utils.AccessibilityUtils
import cards.MobileCardsPropertyProvider as FilterPropertyProvider
import diff.FilterDiffCallback
import javax.inject.Provider
import app.ui.binding.ItemClickListener
import logging.Logger
import talronor.PerformanceTraceReporter
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIds
import app.locale.LocaleStringFormatter as ResourceStrings
import app.model.ThemeColors
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import com.zennetec.mobilesky.R as MobileskyR

/**
 * The context is expected to implement FilterActions so that slider, text, list, duration,
 * boolean, date, box and sorting rows can report changes and the select-all state. With any other
 * context those calls are skipped, because filterActionsOf and asFilterContext return null.
 */
class FilterAdapter(
    private val themeColorsProvider: Provider<ThemeColors>,
    private var context: Context,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val serverPropertiesRepo: ServerPropertiesPreferences?,
    private val filterPropertyProvider: FilterPropertyProvider,
    private val dateFilterTimeFormat: TimeFormatter
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * List, date, sorting and default rows read this at bind time and capture it in their click
     * handlers. A listener set after rows are bound only reaches them once they are rebound, for
     * example through refresh.
     */
    private var filterChangeListener: ItemClickListener<CellFilter>? = null

    init {
        // Writes the companion-level properties that formatDuration and currentLocale read.
        // Because that field is shared, the adapter constructed last decides the properties every
        // instance uses, and a null repository turns off the server overrides for all of them.
        sharedServerProperties = serverPropertiesRepo
    }

    /**
     * Does the same check as the companion's asFilterContext, kept as a member for the bind calls
     * in onBindViewHolder.
     */
    private fun filterActionsOf(context: Context): FilterActions? {
        return if (context is FilterActions) context else null
    }

    fun refresh() {
        // Rebinds every row without diffing. Use setItems when the list content itself changes, so
        // that DiffUtil can dispatch granular inserts, removals and moves instead.
        notifyDataSetChanged()
    }

    fun setFilterChangeListener(listener: ItemClickListener<CellFilter>) {
        filterChangeListener = listener
    }

    override fun getItemCount(): Int {
        // Counts the shared companion list, so adapters that exist at the same time all report the
        // size of whichever list setItems stored last.
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned number must match a branch in both onCreateViewHolder and onBindViewHolder.
        // Both map 0 to 7 to the same filter classes and send any other value to the default row.
        return typeOf(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Theme colors are fetched from the provider on every bind, so a theme change shows after
        // the next bind without rebuilding the adapter.
        val colors = themeColorsProvider.get()
        val filterItem = items[position]
        // Each branch casts the holder to the class onCreateViewHolder created for the same view
        // type. If typeOf and the two when blocks ever disagree on a number, the cast here throws
        // ClassCastException.
        when (typeOf(filterItem)) {
            0 -> {
                val textFilterViewHolder =
                    holder as TextFilterViewHolder
                val textFilter = filterItem as TextFilter
                textFilterViewHolder.bind(
                    textFilter,
                    colors,
                    context,
                    performanceTraceRepository
                )
            }

            1 -> {
                val dateFilterViewHolder =
                    holder as DateFilterViewHolder
                val dateFilter = filterItem as DateFilter
                val listener = filterChangeListener
                dateFilterViewHolder.bind(
                    dateFilter,
                    listener,
                    colors,
                    context,
                    performanceTraceRepository,
                    filterPropertyProvider,
                    dateFilterTimeFormat
                )
            }

            2 -> {
                val sliderFilterViewHolder =
                    holder as SliderFilterViewHolder
                val sliderFilter = filterItem as SliderFilter
                // Slider rows receive the host as FilterActions so that a drag can call
                // onFilterSelected and setSelectAll directly. The value is null when the context
                // does not implement that interface.
                sliderFilterViewHolder.bind(
                    sliderFilter,
                    colors,
                    context,
                    filterActionsOf(
                        (context)
                    ),
                    performanceTraceRepository
                )
            }

            3 -> {
                val boxFilterViewHolder =
                    holder as BoxFilterViewHolder
                val boxFilter = filterItem as BoxFilter
                boxFilterViewHolder.bind(
                    boxFilter,
                    colors,
                    context,
                    performanceTraceRepository
                )
            }

            4 -> {
                val listFilterViewHolder =
                    holder as ListFilterViewHolder
                val listFilter = filterItem as ListFilter
                // List rows get both the adapter listener, used for row taps, and the host
                // actions, used only for the select-all state.
                listFilterViewHolder.bind(
                    listFilter,
                    filterChangeListener,
                    colors,
                    filterActionsOf(
                        (context)
                    ),
                    context,
                    performanceTraceRepository
                )
            }

            5 -> {
                val durationFilterViewHolder =
                    holder as DurationFilterViewHolder
                val durationFilter = filterItem as DurationFilter
                durationFilterViewHolder.bind(
                    durationFilter,
                    filterChangeListener,
                    colors,
                    context,
                    performanceTraceRepository
                )
            }

            6 -> {
                val booleanFilterViewHolder =
                    holder as BooleanFilterViewHolder
                val booleanFilter = filterItem as BooleanFilter
                booleanFilterViewHolder.bind(
                    booleanFilter,
                    colors,
                    context,
                    performanceTraceRepository
                )
            }

            7 -> {
                val sortingViewHolder =
                    holder as ItemSortingViewHolder
                val itemSorting = filterItem as ItemSorting
                sortingViewHolder.bind(
                    itemSorting,
                    filterChangeListener,
                    colors,
                    filterActionsOf(
                        (context)
                    ),
                    context,
                    performanceTraceRepository
                )
            }

            else -> {
                // Default rows receive the raw CellFilter. DefaultFilterViewHolder.bind casts it
                // to FiltersModel, so any other filter class reaching this branch must also be a
                // FiltersModel.
                val defaultFilterViewHolder =
                    holder as DefaultFilterViewHolder
                defaultFilterViewHolder.bind(
                    filterItem,
                    filterChangeListener,
                    colors,
                    performanceTraceRepository
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with attachToParent false because RecyclerView attaches the row
        // itself. List, sorting and default rows inflate by layout id through DataBindingUtil,
        // while the others use their generated binding classes.
        return when (viewType) {
            0 -> TextFilterViewHolder(
                TextFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> DateFilterViewHolder(
                DateFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2 -> SliderFilterViewHolder(
                SliderFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> BoxFilterViewHolder(
                BoxFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            4 -> ListFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds.filterListItem,
                    parent,
                    false
                )
            )

            5 -> DurationFilterViewHolder(
                DurationFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            6 -> BooleanFilterViewHolder(
                BooleanFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            7 -> ItemSortingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds.filterSortingItem,
                    parent,
                    false
                )
            )

            else -> DefaultFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds.filterModelItem,
                    parent,
                    false
                )
            )
        }
    }

    fun setItems(filterItems: List<CellFilter>) {
        val current: ArrayList<CellFilter> = items
        // calculateDiff runs the callback immediately and is given the same list object that is
        // cleared next. It must therefore see the old contents before the swap; clearing first
        // would compare the new filters against an empty list.
        val result = DiffUtil.calculateDiff(FilterDiffCallback(current, filterItems))
        // Mutates the shared list in place rather than replacing it, so checkAnySelected and every
        // adapter instance see the new filters.
        current.clear()
        current.addAll(filterItems)
        result.dispatchUpdatesTo(this)
    }

    internal class SliderFilterViewHolder(private val binding: SliderFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * These hold the last accepted thumb positions. clampValue moves them one step at a time,
         * and both bind and onStartTrackingTouch reset them from the filter.
         */
        var lastLeftValue = 0f
        var lastRightValue = 0f
        /**
         * isLeftFocused tells onRangeChanged which thumb moved. isRightFocused gates whether range
         * callbacks update the filter at all; a touch start or the bar gaining focus sets it, and
         * losing focus clears it.
         */
        var isLeftFocused = false
        var isRightFocused = false

        /**
         * Handed to SliderKeyListener so that D-pad presses can tell this holder which thumb they
         * moved before the range changes.
         */
        private val sliderListener = object : SideChangeListener {
            override fun onSideChanged(isOnLeftChanged: Boolean) {
                isLeftFocused = isOnLeftChanged
            }
        }

        /**
         * Gaining focus makes the left thumb active first and allows range updates. Losing focus
         * makes both thumbs inactive. SliderKeyListener reads the active drawable id to decide
         * which thumb the arrow keys move.
         */
        private fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                isRightFocused = true
                binding.rangeSeekBar.leftSeekBar.setThumbDrawableId(ResourceIdTableTwo.thumbActive)
            } else {
                isRightFocused = false
                binding.rangeSeekBar.leftSeekBar.setThumbDrawableId(ResourceIdTableTwo.thumbInactive)
                binding.rangeSeekBar.rightSeekBar.setThumbDrawableId(ResourceIdTableTwo.thumbInactive)
            }
        }

        fun bind(
            sliderFilter: SliderFilter,
            themeColors: ThemeColors,
            context: Context,
            filterListener: FilterActions?,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            // Reports metadata for this row before binding; endTrace at the end of bind reports
            // the render trace for the same row.
            traceFilter(
                performanceTraceRepository,
                sliderFilter.getDisplayType().name,
                sliderFilter.getId()
            )
            binding.setFilter(sliderFilter)
            binding.setThemeColors(themeColors)
            binding.rangeSeekBar.setProgressColor(themeColors.positiveButtonTextColor)
            // onRangeChanged only acts when the bar's tag equals the bound filter's id, which ties
            // callbacks to the filter currently shown in this recycled holder.
            binding.rangeSeekBar.tag = sliderFilter.getId()

            // setRange is skipped when min is not below max, for example when both are 5. In that
            // case the bar keeps whatever range it had before.
            if (sliderFilter.min < sliderFilter.max) {
                binding.rangeSeekBar.setRange(sliderFilter.min,
                    sliderFilter.max)
            }
            // Seeding the last values from the filter makes clampValue measure its first half-step
            // from the stored selection rather than from zero.
            lastLeftValue = sliderFilter.leftProgress
            lastRightValue = sliderFilter.rightProgress
            binding.rangeSeekBar.setProgress(
                sliderFilter.leftProgress, sliderFilter.rightProgress
            )

            // The bar gets sliderStepSize from the filter itself. The key listener and
            // onRangeChanged instead read range?.sliderStepSize and use 0 when it is absent.
            binding.rangeSeekBar.setSteps(sliderFilter.sliderStepSize)
            updateRangeText(sliderFilter)

            // A click requests focus, which runs onFocusChange and activates the left thumb for
            // D-pad control.
            binding.rangeSeekBar.setOnClickListener { v: View ->
                requestFocusOn(
                    v
                )
            }
            binding.rangeSeekBar.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                onFocusChange(
                    v,
                    hasFocus
                )
            }

            val rsb: RangeSeekBar = binding.rangeSeekBar
            // The key listener receives the step as a Float. With no range the step is 0, and each
            // press sets the same positions again.
            rsb.setOnKeyListener(
                SliderKeyListener(
                    rsb,
                    sliderListener,
                    sliderFilter.range?.sliderStepSize?.toFloat() ?: 0.0f
                )
            )
            // This replaces any listener from a previous bind, so its closures refer to the filter
            // bound now.
            rsb.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Announces only the moved side's formatted value, and only while
                    // accessibility is on. isLeftFocused picks between the left and right text.
                    if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                        when (isLeftFocused) {
                            true -> AccessibilityUtils.announce(
                                context,
                                formatLeft(sliderFilter)
                            )

                            false -> AccessibilityUtils.announce(
                                context,
                                formatRight(sliderFilter)
                            )
                        }
                    }
                }

                override fun onRangeChanged(view: RangeSeekBar?, min: Float, max: Float, fromUser: Boolean) {
                    // Ignores callbacks from a bar tagged with another filter's id, as well as any
                    // that arrive while isRightFocused is false.
                    if (view != null && view.tag == sliderFilter.id && isRightFocused) {
                        onRangeChanged(sliderFilter, min, max, filterListener, isLeftFocused)
                    }
                }

                // A new drag starts stepping from the stored selection and records which thumb was
                // grabbed, so onRangeChanged updates the correct side.
                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    lastLeftValue = sliderFilter.leftProgress
                    lastRightValue = sliderFilter.rightProgress
                    isLeftFocused = isLeft
                    isRightFocused = true
                }
            })

            // Recomputes the host's select-all state from the whole shared list, not only from
            // this slider.
            if (filterListener != null) {
                filterListener.setSelectAll(checkAnySelected())
            }

            endTrace(performanceTraceRepository)
        }

        /**
         * On D-pad left and right, moves the thumb with the active drawable by stepSize, refusing
         * any move past the bar's minProgress or maxProgress. Up activates the left thumb and down
         * or tab the right one; pressing again when already at that end gives up focus. Both the
         * down and up events of these keys are consumed, and other keys go to default handling.
         */
        private class SliderKeyListener(
            private val rangeSeekBar: RangeSeekBar,
            private val sliderSide: SideChangeListener,
            private val stepSize: Float
        ) : View.OnKeyListener {
            private val leftThumb = rangeSeekBar.leftSeekBar
            private val rightThumb = rangeSeekBar.rightSeekBar
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                val action = event.action
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (leftThumb.thumbDrawableId == ResourceIdTableTwo.thumbActive) {
                                // With left at 20, step 5 and minProgress 0, a press gives 15. At
                                // 0 the candidate is -5, which is below minProgress, so nothing
                                // moves.
                                val newLeft =
                                    leftThumb.progress - stepSize
                                if (rangeSeekBar.minProgress <= newLeft) {
                                    // Reports the side before moving, so that isLeftFocused names
                                    // this thumb when the resulting range change is handled.
                                    sliderSide.onSideChanged(true)
                                    rangeSeekBar.setProgress(newLeft, rightThumb.progress)
                                }
                            } else {
                                val newRight =
                                    rightThumb.progress - stepSize
                                if (rangeSeekBar.minProgress <= newRight) {
                                    sliderSide.onSideChanged(false)
                                    rangeSeekBar.setProgress(leftThumb.progress, newRight)
                                }
                            }
                        }
                        return true
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (leftThumb.thumbDrawableId == ResourceIdTableTwo.thumbActive) {
                                // With left at 80, step 5 and maxProgress 100, a press gives 85.
                                // At 100 the candidate is 105, which is refused.
                                val newLeft =
                                    leftThumb.progress + stepSize
                                if (rangeSeekBar.maxProgress >= newLeft) {
                                    sliderSide.onSideChanged(true)
                                    rangeSeekBar.setProgress(newLeft, rightThumb.progress)
                                }
                            } else {
                                val newRight =
                                    rightThumb.progress + stepSize
                                if (rangeSeekBar.maxProgress >= newRight) {
                                    sliderSide.onSideChanged(false)
                                    rangeSeekBar.setProgress(leftThumb.progress, newRight)
                                }
                            }
                        }
                        return true
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (rightThumb.thumbDrawableId == ResourceIdTableTwo.thumbActive) {
                                leftThumb.setThumbDrawableId(ResourceIdTableTwo.thumbActive)
                                rightThumb.setThumbDrawableId(ResourceIdTableTwo.thumbInactive)
                                leftThumb.materialRestore()
                                rightThumb.materialRestore()
                            } else {
                                // Pressing up with the left thumb already active clears focus, and
                                // onFocusChange then turns both thumbs inactive.
                                rangeSeekBar.clearFocus()
                            }
                        }
                        return true
                    }

                    KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (leftThumb.thumbDrawableId == ResourceIdTableTwo.thumbActive) {
                                leftThumb.setThumbDrawableId(ResourceIdTableTwo.thumbInactive)
                                rightThumb.setThumbDrawableId(ResourceIdTableTwo.thumbActive)
                                leftThumb.materialRestore()
                                rightThumb.materialRestore()
                            } else {
                                // Pressing down or tab with the right thumb already active clears
                                // focus in the same way.
                                rangeSeekBar.clearFocus()
                            }
                        }
                        return true
                    }
                }
                return false
            }
        }

        /**
         * Snaps a dragged value to the step grid, moving by at most one step per call. With
         * stepSize 10 and lastLeftValue 40, a value of 46 is 6 away, at least half a step, so the
         * result is 50. A value of 43 is only 3 away, so 40 is kept. A large jump therefore
         * advances a single step per callback.
         */
        private fun clampValue(value: Float, stepSize: Float, isLeft: Boolean = true): Float {
            if (stepSize == 0f) {
                return value
            }
            // Move the tracked value one step towards the new value once it is at least half a step away
            if (isLeft) {
                if (abs(value - lastLeftValue) >= (stepSize / 2)) {
                    if (value > lastLeftValue) {
                        lastLeftValue += stepSize
                    } else if (value < lastLeftValue) {
                        lastLeftValue -= stepSize
                    }
                }
                return lastLeftValue
            }
            // The right side follows the same half-step rule using lastRightValue. With step 10,
            // last 60 and value 54, the gap is 6, so the result is 50.
            if (abs(lastRightValue - value) >= (stepSize / 2)) {
                if (value > lastRightValue) {
                    lastRightValue += stepSize
                } else if (value < lastRightValue) {
                    lastRightValue -= stepSize
                }
            }
            return lastRightValue
        }

        /**
         * Rebuilds the filter's two values after a drag. The moved side is snapped by clampValue,
         * and the other side is read back with getValue, passing false for the right bound. Both
         * are then limited to min and max and stored as strings.
         */
        fun onRangeChanged(
            sliderFilter: SliderFilter,
            leftValue: Float,
            rightValue: Float,
            filterListener: FilterActions?,
            isOnLeftChanged: Boolean
        ) {
            val minProgress: Float =
                sliderFilter.min
            val maxProgress: Float =
                sliderFilter.max
            val stepFactor =
                sliderFilter.range?.sliderStepSize?.toFloat() ?: 0.0f
            val currentSelectedMin =
                if (isOnLeftChanged) clampValue(
                    leftValue,
                    stepFactor
                ) else sliderFilter.getValue()
            val currentSelectedMax =
                if (!isOnLeftChanged) clampValue(
                    rightValue,
                    stepFactor,
                    false
                ) else sliderFilter.getValue(false)
            // Clearing first drops the previous pair, so the new min string is added before the
            // new max string.
            sliderFilter.clear()
            // With min 0 and max 100, a snapped left of -5 becomes "0.0" and a right of 100 stays
            // "100.0". Float's toString always keeps a decimal point.
            val newMin =
                if (currentSelectedMin <= minProgress) minProgress.toString() else currentSelectedMin.toString()
            val newMax =
                if (currentSelectedMax >= maxProgress) maxProgress.toString() else currentSelectedMax.toString()

            sliderFilter.addValue(newMin)
            sliderFilter.addValue(newMax)
            if ((leftValue >
                        minProgress) || (rightValue <
                        maxProgress)
            ) {
                sliderFilter.selectValue(newMin)
                sliderFilter.selectValue(newMax)
            }
            sliderFilter.selectValue(newMin)
            sliderFilter.selectValue(newMax)
            // The host receives the updated filter first, then the select-all flag recomputed over
            // all filters.
            if (filterListener != null) {
                filterListener.onFilterSelected(sliderFilter)
                filterListener.setSelectAll(checkAnySelected())
            }

            updateRangeText(sliderFilter)
        }

        /**
         * Formats rightProgress for the announcement using the filter's pattern in
         * currentLocale(). A rejected pattern falls back to defaultPattern() with the default
         * locale's symbols, and a non-empty currency code sets the format's currency.
         */
        private fun formatRight(filter: SliderFilter): String {
            var format: NumberFormat = NumberFormat.getNumberInstance(
                currentLocale()
            )
            try {
                (format as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (e: IllegalArgumentException) {
                format = DecimalFormat(
                    defaultPattern()
                )
                Logger.e(e)
            }
            if (filter.format.currencyCode.isNotEmpty()) {
                (format as DecimalFormat).currency =
                    Currency.getInstance(filter.format.currencyCode)
            }
            val string = (format as DecimalFormat).format(filter.rightProgress)
            return string ?: filter.rightProgress.toString()
        }

        /**
         * Follows the same steps as formatRight, applied to leftProgress.
         */
        private fun formatLeft(filter: SliderFilter): String {
            var format: NumberFormat = NumberFormat.getNumberInstance(
                currentLocale()
            )
            try {
                (format as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (e: IllegalArgumentException) {
                format = DecimalFormat(
                    defaultPattern()
                )
                Logger.e(e)
            }
            if (filter.format.currencyCode.isNotEmpty()) {
                (format as DecimalFormat).currency =
                    Currency.getInstance(filter.format.currencyCode)
            }
            val string = (format as DecimalFormat).format(filter.leftProgress)
            return string ?: filter.leftProgress.toString()
        }

        private fun requestFocusOn(view: View) {
            view.requestFocus()
        }

        /**
         * Shows "left - right" using one formatter for both values. With the filter pattern
         * "#,##0.#" in an English locale, 1234.5 and 2000 give "1,234.5 - 2,000".
         */
        private fun updateRangeText(filter: SliderFilter) {
            var format: NumberFormat = NumberFormat.getNumberInstance(
                currentLocale()
            )
            try {
                (format as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (e: IllegalArgumentException) {
                format = DecimalFormat(
                    defaultPattern()
                )
                Logger.e(e)
            }
            if (filter.format.currencyCode.isNotEmpty()) {
                (format as DecimalFormat).currency =
                    Currency.getInstance(filter.format.currencyCode)
            }
            val decimalFormat = format as DecimalFormat
            val leftString = decimalFormat.format(filter.leftProgress)
                ?: filter.leftProgress.toString()
            val rightString = decimalFormat.format(filter.rightProgress)
                ?: filter.rightProgress.toString()
            binding.rangeText.text =
                "$leftString - $rightString"
        }
    }

    internal class TextFilterViewHolder(private val binding: TextFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            textFilter: TextFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(
                performanceTraceRepository,
                textFilter.getDisplayType().name,
                textFilter.getId()
            )
            binding.setFilter(textFilter)
            binding.setThemeColors(themeColors)
            // The placeholder is null when the filter has no operator.
            binding.setPlaceholder(textFilter.operator?.placeholder)
            binding.searchBox.contentDescription =
                textFilter.title
            // Shows the first selected value. The watcher is attached only when the box has focus,
            // so this setText is not treated as an edit.
            binding.searchBox.setText(textFilter.getSelectedItemPosition(0))
            // The watcher writes edits to position 0. Each bind creates a new watcher together
            // with the focus listener that owns it.
            val textWatcher = createTextWatcher(context, textFilter, 0, themeColors)
            // Adds the watcher on focus and removes it on blur. The watcher removed is always the
            // one captured here, so no watcher from an earlier bind stays attached through this
            // path.
            binding.searchBox.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onFocusChanged(
                    hasFocus,
                    textWatcher
                )
            }
            val filterContext = asFilterContext(context)
            filterContext?.setSelectAll(checkAnySelected())
            endTrace(performanceTraceRepository)
        }

        private fun onFocusChanged(
            hasFocus: Boolean,
            textWatcher: TextWatcher
        ) {
            if (hasFocus) {
                binding.searchBox.addTextChangedListener(textWatcher)
            } else {
                binding.searchBox.removeTextChangedListener(textWatcher)
            }
        }
    }

    internal class ListFilterViewHolder(private val binding: ListFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            listFilter: ListFilter,
            listener: ItemClickListener<CellFilter>?,
            themeColors: ThemeColors,
            filterListener: FilterActions?,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(
                performanceTraceRepository,
                listFilter.getDisplayType().name,
                listFilter.getId()
            )
            binding.setFilter(listFilter)
            binding.setItem(themeColors)
            binding.subtitleView.visibility = View.VISIBLE
            // Without a selection the subtitle shows the localized "any" string; otherwise
            // getSelectedItemsString builds it from the selected items.
            binding.subtitleView.text =
                (if (listFilter.isSelected) listFilter.getSelectedItemsString(""
                ) else context.getString(R.string.common_any))
            // Row taps go to the adapter listener, which decides how the list is edited. Without a
            // listener, taps do nothing.
            binding.getRoot()
                .setOnClickListener { v: View? ->
                    onRowClicked(
                        v,
                        listener,
                        listFilter
                    )
                }
            filterListener?.setSelectAll(
                checkAnySelected()
            )

            endTrace(performanceTraceRepository)
        }

        private fun onRowClicked(
            v: View?,
            filterChangeListener: ItemClickListener<CellFilter>?,
            filter: ListFilter
        ) {
            if (filterChangeListener != null) {
                filterChangeListener.onClick(filter)
            }
        }
    }

    internal class DurationFilterViewHolder(private val binding: DurationFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            durationFilter: DurationFilter,
            listener: ItemClickListener<CellFilter>?,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(
                performanceTraceRepository,
                durationFilter.getDisplayType().name,
                durationFilter.getId()
            )
            binding.setFilter(durationFilter)
            binding.setThemeColors(themeColors)
            // The shown text prefers the formatted selected value. formatDuration returns null
            // only for a blank value, and then the range's default for that side is used.
            var fromDefaultDuration: String? = formatDuration(durationFilter.getSelectedItemPosition(0), context)
            if (fromDefaultDuration == null) {
                fromDefaultDuration =
                    durationFilter.range?.from?.defaultValue
            }
            var toDefaultDuration: String? = formatDuration(durationFilter.getSelectedItemPosition(1), context)
            if (toDefaultDuration == null) {
                toDefaultDuration =
                    durationFilter.range?.to?.defaultValue
            }
            binding.fromDuration.text = fromDefaultDuration
            binding.toDuration.text = toDefaultDuration
            // Each label's description gets the localized from or to word in front, so screen
            // readers announce which end of the range is meant.
            binding.fromDuration.contentDescription =
                String.format(
                    "%s, %s",
                    itemView.resources.getString(R.string.common_from),
                    fromDefaultDuration
                )
            binding.toDuration.contentDescription =
                String.format(
                    "%s, %s",
                    itemView.resources.getString(R.string.common_to),
                    toDefaultDuration
                )
            // Copies the final strings into vals so the accessibility delegate captures fixed
            // values rather than the vars above.
            val finalContentToDefaultDuration = toDefaultDuration
            val finalContentFromDefaultDuration = fromDefaultDuration
            // Gives the whole row a single node text built from a localized template with the
            // title, the from value and the to value.
            ViewCompat.setAccessibilityDelegate(
                binding.durationRow,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = ResourceStrings.getStringFromContext(
                            context,
                            MobileskyR.string.documents_duration_filter_item,
                            durationFilter.title,
                            finalContentFromDefaultDuration,
                            finalContentToDefaultDuration
                        )
                    }
                })
            // Tapping either side passes a clone of the filter to the host's setEnabled, with true
            // for the from side and false for the to side. The bound filter itself is not changed
            // here.
            binding.fromDuration.setOnClickListener { v: View? ->
                onFromDurationClicked(
                    v,
                    context,
                    durationFilter
                )
            }
            binding.toDuration.setOnClickListener { v: View? ->
                onToDurationClicked(
                    v,
                    context,
                    durationFilter
                )
            }

            val filterContext = asFilterContext(context)
            filterContext?.setSelectAll(checkAnySelected())

            // A DurationFilterCell is built for position 0 and refreshed immediately; this holder
            // does not keep a reference to it.
            DurationFilterCell(context, durationFilter, 0, themeColors, binding).refresh()

            endTrace(performanceTraceRepository)
        }

        /**
         * Builds "days | hours | minutes" with a unit label after each part. Values above 1 use
         * the plural server label and 0 or 1 use the singular one, and both fall back to local
         * string resources. For example, parts 12, 5 and 30 give "12<days> | 5<hours> |
         * 30<minutes>". A part that cannot be read makes the whole result "0".
         */
        private fun formatDuration(duration: String, context: Context): String? {
            // Blank input returns null so that bind can fall back to the range default. Only
            // non-blank input can reach the unreadable-part case that returns "0".
            if (duration.isBlank()) {
                return null
            }
            val sb = StringBuilder()
            val d = DurationParser.getDaysPart(duration)
            if (d == null) {
                return "0"
            }
            sb.append(d)
            // Counts above 1 take the plural label, so 0 and 1 both use the singular one. Both
            // branches fall back to the same day abbreviation resource, so without server labels
            // singular and plural read alike.
            if (d.toInt() > 1) {
                var daysLabel = sharedServerProperties?.formattingDaysPrefix
                if (daysLabel == null) {
                    daysLabel =
                        context.resources.getString(MobileskyR.string.documents_day_abbreviation)
                }
                sb.append(daysLabel)
            } else {
                var dayLabel = sharedServerProperties?.formattingDayPrefix
                if (dayLabel == null) {
                    dayLabel =
                        context.resources.getString(MobileskyR.string.documents_day_abbreviation)
                }
                sb.append(dayLabel)
            }
            sb.append(" | ")

            // Returning "0" here discards the days text already appended to the builder.
            val h = DurationParser.getHoursPart(duration) ?: return "0"
            sb.append(h)
            // As with days, hours above 1 use the plural server label, and both branches fall back
            // to the same hour abbreviation.
            if (h.toInt() > 1) {
                var hoursLabel = sharedServerProperties?.formattingHoursPrefix
                if (hoursLabel == null) {
                    hoursLabel =
                        context.resources.getString(MobileskyR.string.documents_hour_abbreviation)
                }
                sb.append(hoursLabel)
            } else {
                var hourLabel = sharedServerProperties?.formattingHourPrefix
                if (hourLabel == null) {
                    hourLabel =
                        context.resources.getString(MobileskyR.string.documents_hour_abbreviation)
                }
                sb.append(hourLabel)
            }
            // The minutes part is read before its separator is appended. The output is the same
            // either way, since an unreadable part discards the whole builder.
            val m = DurationParser.getMinutesPart(duration) ?: return "0"
            sb.append(" | ")
            sb.append(m)
            if (m.toInt() > 1) {
                var minutesLabel = sharedServerProperties?.formattingMinutesPrefix
                if (minutesLabel == null) {
                    minutesLabel =
                        context.resources.getString(R.string.common_minute_unit)
                }
                sb.append(minutesLabel)
            } else {
                var minuteLabel = sharedServerProperties?.formattingMinutePrefix
                if (minuteLabel == null) {
                    minuteLabel =
                        context.resources.getString(R.string.common_minute_unit)
                }
                sb.append(minuteLabel)
            }
            return sb.toString()
        }

        private fun onToDurationClicked(v: View?, context: Context, filter: DurationFilter) {
            val filterContext = asFilterContext(context)
            filterContext?.setEnabled(filter.clone(), false)
        }

        private fun onFromDurationClicked(
            v: View?,
            context: Context,
            filter: DurationFilter
        ) {
            val filterContext = asFilterContext(context)
            filterContext?.setEnabled(filter.clone(), true)
        }
    }

    internal class BooleanFilterViewHolder(private val binding: BooleanFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            booleanFilter: BooleanFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(
                performanceTraceRepository,
                booleanFilter.getDisplayType().name,
                booleanFilter.getId()
            )
            binding.filterTitle.setText(booleanFilter.getTitle())
            binding.setThemeColors(themeColors)
            binding.radio0.text =
                binding
                    .getRoot()
                    .context
                    .getString(R.string.common_any)
            binding.radio1.text =
                binding
                    .getRoot()
                    .context
                    .getString(R.string.common_yes)
            binding.radio2.text =
                binding
                    .getRoot()
                    .context
                    .getString(R.string.common_no)
            // The listener is removed before the checked state is restored, so setting isChecked
            // below does not run onRadioChecked and save the filter again.
            binding.radioGroup1.setOnCheckedChangeListener(null)
            // Only the first selected value decides which button is checked: "" checks Any, "true"
            // checks Yes and "false" checks No. A filter with no selected values checks Any, and
            // any other first value leaves all three unchecked.
            if (booleanFilter.getSelectedValues().size != 0) {
                binding.radio0.isChecked =
                    booleanFilter.getSelectedValues().get(0)?.first.equals(
                        ""
                    )
                binding.radio1.isChecked =
                    booleanFilter.getSelectedValues().get(0)?.first.equals(
                        "true"
                    )
                binding.radio2.isChecked =
                    booleanFilter.getSelectedValues().get(0)?.first.equals(
                        "false"
                    )
            } else {
                binding.radio0.isChecked = true
            }
            // Text colors follow the checked state just set, while the tint list covers the button
            // graphics for both states.
            applyRadioColors(binding, themeColors)
            tintRadioButtons(binding, themeColors)
            // Passes this holder so onRadioChecked can recolor the texts after saving.
            binding.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
                onRadioChecked(
                    group,
                    checkedId,
                    booleanFilter,
                    themeColors,
                    context,
                    this
                )
            }
            val filterContext = asFilterContext(context)
            filterContext?.setSelectAll(checkAnySelected())

            endTrace(performanceTraceRepository)
        }

        private fun onRadioChecked(
            group: RadioGroup,
            checkedId: Int,
            filter: BooleanFilter,
            colorPropertiesThemed: ThemeColors,
            context: Context,
            holder: BooleanFilterViewHolder
        ) {
            // Maps the checked id to "", "true" or "false" and saves it at position 0.
            // saveFilterValue clears a boolean filter and stores only non-empty values, so
            // choosing Any leaves it with no selection.
            saveFilterValue(
                filter, selectedValueOf(
                    checkedId,
                    holder.binding.radioGroup1
                ), "", 0, context
            )
            holder.applyRadioColors(
                holder.binding, colorPropertiesThemed
            )
        }

        fun applyRadioColors(binding: BooleanFilterBinding, themeColors: ThemeColors) {
            applyRadioTextColor(
                binding.radio0,
                themeColors
            )
            applyRadioTextColor(
                binding.radio1,
                themeColors
            )
            applyRadioTextColor(
                binding.radio2,
                themeColors
            )
        }

        /**
         * Unchecked buttons take the dialog background color and checked ones the positive button
         * color. The minus sign on state_checked marks the unchecked state.
         */
        fun tintRadioButtons(binding: BooleanFilterBinding, themeColors: ThemeColors) {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                themeColors.dialogBackgroundColor,
                themeColors.positiveButtonTextColor
            )
            val myTintList = ColorStateList(states, colors)
            binding.radio0.backgroundTintList = myTintList
            binding.radio1.backgroundTintList = myTintList
            binding.radio2.backgroundTintList = myTintList
        }

        /**
         * Checked text uses checkedTextColor and the others dialogTitleColor. It runs for all
         * three buttons after each change, because checking one unchecks the others.
         */
        fun applyRadioTextColor(radioButton: RadioButton, themeColors: ThemeColors) {
            if (radioButton.isChecked) {
                radioButton.setTextColor(
                    ColorStateList.valueOf(
                        themeColors.checkedTextColor
                    )
                )
            } else {
                radioButton.setTextColor(
                    ColorStateList.valueOf(
                        themeColors.dialogTitleColor
                    )
                )
            }
        }
    }

    internal class DateFilterViewHolder(private val binding: DateFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            dateFilter: DateFilter,
            listener: ItemClickListener<CellFilter>?,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter,
            filterPropertyProvider: FilterPropertyProvider,
            dateFilterTimeFormat: TimeFormatter
        ) {
            traceFilter(
                performanceTraceRepository,
                dateFilter.getDisplayType().name,
                dateFilter.getId()
            )
            binding.setFilter(dateFilter)
            binding.setIsRange(dateFilter.isRange)
            binding.setThemeColors(themeColors)
            binding.setEmptyLabel("--none")
            bindDateText(context, dateFilter, dateFilterTimeFormat)
            // A tap on the date row goes to the adapter listener. The from and to time labels
            // instead call the host's updateFilter, with true for the start and false for the end.
            binding.dateRow.setOnClickListener { view -> notifyDateSelected(listener, dateFilter, view) }
            binding.fromTime.setOnClickListener { view -> onFromDateClicked(dateFilter, context, filterPropertyProvider, view) }
            binding.toTime.setOnClickListener { view -> onToDateClicked(dateFilter, context, filterPropertyProvider, view) }
            // The time row is shown only for DATE_TIME filters and is removed from layout for all
            // other data types.
            if (dateFilter.getDataType() == DataType.DATE_TIME) {
                binding.timeRow.visibility = View.VISIBLE
            } else {
                binding.timeRow.visibility = View.GONE
            }
            val filterContext = asFilterContext(context)
            filterContext?.setSelectAll(checkAnySelected())

            endTrace(performanceTraceRepository)
        }

        /**
         * Builds the date label from the selected timestamps: the first one is the start and, for
         * a range, the last one is the end. Dates use the date part of the filter's format string,
         * and times use the pattern from dateFilterTimeFormat. If nothing is selected, or the
         * built text equals the localized any-date string, selection is marked false and both time
         * labels are cleared.
         */
        private fun bindDateText(
            context: Context,
            filter: DateFilter,
            dateFilterTimeFormat: TimeFormatter
        ) {
            var text: CharSequence = context.resources.getString(
                R.string.common_any_date
            )
            if (filter.getSelectedValues().isNotEmpty()) {
                val sb = StringBuilder()
                val milliseconds = filter.getSelectedDateInLong()
                val dateFormat = filter.format.formatString
                var dateFormatString: String? = null
                var timeFormatString: String? = null
                if (dateFormat.isNotEmpty()) {
                    // The format is split on spaces. The first piece is used as the date pattern,
                    // and the whole list goes to dateFilterTimeFormat for the time pattern; for
                    // "dd/MM/yyyy HH:mm" the date pattern is "dd/MM/yyyy".
                    val formatParts = dateFormat.split(" ")
                    if (formatParts.isNotEmpty()) {
                        dateFormatString = formatParts[0]
                        timeFormatString = dateFilterTimeFormat.formatTime(
                            formatParts,
                            context
                        )
                    }
                }
                // Index 0 is the start of the selection; for a single date it is the only
                // timestamp used.
                sb.append(DateUtils.formatDate(milliseconds[0].toLong(), dateFormatString))

                val fromTimeText = DateUtils.formatTime(milliseconds[0].toLong(), timeFormatString)
                binding.fromTime.text = fromTimeText
                binding.fromTime.contentDescription = String.format(
                    "%s, %s",
                    itemView.resources.getString(R.string.common_from),
                    fromTimeText
                )
                // For a range, the last timestamp is the end. If only one is stored, start and end
                // show the same instant.
                if (filter.isRange) {
                    sb.append(" - ").append(
                        DateUtils.formatDate(
                            milliseconds[milliseconds.size - 1].toLong(),
                            dateFormatString
                        )
                    )
                    val toTimeText = DateUtils.formatTime(
                        milliseconds[milliseconds.size - 1].toLong(),
                        timeFormatString
                    )
                    binding.toTime.text = toTimeText
                    binding.toTime.contentDescription = String.format(
                        "%s, %s",
                        itemView.resources.getString(R.string.common_to),
                        toTimeText
                    )
                }
                text = sb.toString()
            }
            binding.dateText.text =
                if (!text.isEmpty()) text else context.resources
                    .getString(R.string.common_any_date)
            // Comparing against the same resource string catches the no-selection case, including
            // a selection whose built text came out empty.
            if (text == context.resources
                    .getString(R.string.common_any_date)
            ) {
                binding.setHasSelection(false)
                binding.fromTime.text = ""
                binding.toTime.text = ""
                binding.fromTime.contentDescription = itemView.resources.getString(
                    R.string.common_from
                )
                binding.toTime.contentDescription = itemView.resources.getString(
                    R.string.common_to
                )
            } else {
                binding.setHasSelection(true)
            }
        }

        private fun notifyDateSelected(
            filterChangeListener: ItemClickListener<CellFilter>?,
            filter: DateFilter,
            view: View
        ) {
            filterChangeListener?.onClick(filter)
        }

        private fun onFromDateClicked(
            filter: DateFilter,
            context: Context,
            filterPropertyProvider: FilterPropertyProvider,
            view: View
        ) {
            val filterContext = asFilterContext(context)
            // The third argument picks a 24-hour clock. It follows the device setting when the
            // property provider says to honor it, and is otherwise always true.
            filterContext?.updateFilter(
                filter,
                true,
                if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true
            )
        }

        private fun onToDateClicked(
            filter: DateFilter,
            context: Context,
            filterPropertyProvider: FilterPropertyProvider,
            view: View
        ) {
            val filterContext = asFilterContext(context)
            filterContext?.updateFilter(
                filter,
                false,
                if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true
            )
        }
    }

    internal class BoxFilterViewHolder(private val binding: BoxFilterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            boxFilter: BoxFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(
                performanceTraceRepository,
                boxFilter.getDisplayType().name,
                boxFilter.getId()
            )
            binding.setFilter(boxFilter)
            binding.setThemeColors(themeColors)

            // Decimal-like data types allow a decimal separator in both boxes. Every other type
            // allows only signed whole numbers.
            when (boxFilter.getDataType()) {
                DataType.FLOATING_POINT, DataType.CURRENCY, DataType.PRICE, DataType.DOUBLE, DataType.DECIMAL -> {
                    binding.searchBoxMin.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.searchBoxMax.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }

                else -> {
                    binding.searchBoxMin.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                    binding.searchBoxMax.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }

            // Both boxes show the stored raw values reformatted by formatInput, with position 0 as
            // the minimum and 1 as the maximum.
            binding.searchBoxMin.setText(
                formatInput(
                    boxFilter.getSelectedItemPosition(0),
                    boxFilter
                )
            )
            binding.searchBoxMax.setText(
                formatInput(
                    boxFilter.getSelectedItemPosition(1),
                    boxFilter
                )
            )
            // Each box gets its own BoxFilterCell watcher carrying the position it edits, and it
            // is attached only while that box has focus.
            val minWatcher: TextWatcher = BoxFilterCell(
                context, boxFilter, 0, themeColors, binding
            )
            val maxWatcher: TextWatcher = BoxFilterCell(
                context, boxFilter, 1, themeColors, binding
            )

            // On focus, the displayed text is parsed back to a raw number before the watcher is
            // added. On blur, the watcher is removed before the text is reformatted for display,
            // so neither setText is reported as an edit.
            binding.searchBoxMin.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onMinFocusChange(boxFilter, minWatcher, hasFocus)
            }
            binding.searchBoxMax.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onMaxFocusChange(boxFilter, maxWatcher, hasFocus)
            }
            // The currency symbol labels are shown only when the symbol is not blank, and are
            // removed from layout otherwise.
            if (!boxFilter.format.currencySymbol.isBlank()) {
                binding.minCurrencySymbol.text = boxFilter.format.currencySymbol
                binding.maxCurrencySymbol.text = boxFilter.format.currencySymbol
                binding.minCurrencySymbol.visibility = View.VISIBLE
                binding.maxCurrencySymbol.visibility = View.VISIBLE
            } else {
                binding.minCurrencySymbol.visibility = View.GONE
                binding.maxCurrencySymbol.visibility = View.GONE
            }

            val filterContext = asFilterContext(context)
            filterContext?.setSelectAll(checkAnySelected())

            endTrace(performanceTraceRepository)
        }

        private fun onMaxFocusChange(
            filter: BoxFilter,
            maxWatcher: TextWatcher,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                applyMaxValue(binding.searchBoxMax, filter)
                binding.searchBoxMax.addTextChangedListener(maxWatcher)
            } else {
                binding.searchBoxMax.removeTextChangedListener(maxWatcher)
                applyMinValue(binding.searchBoxMax, filter)
            }
        }

        private fun onMinFocusChange(
            filter: BoxFilter,
            minWatcher: TextWatcher,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                applyMaxValue(binding.searchBoxMin, filter)
                binding.searchBoxMin.addTextChangedListener(minWatcher)
            } else {
                binding.searchBoxMin.removeTextChangedListener(minWatcher)
                applyMinValue(binding.searchBoxMin, filter)
            }
        }

        /**
         * Skipped when the filter has no selected values, so a box that was never saved keeps the
         * text exactly as typed.
         */
        private fun applyMinValue(binding: EditText, filter: BoxFilter) {
            if(filter.getSelectedValues().isEmpty()){
                return
            }
            binding.setText(
                formatInput(
                    binding.text.toString(),
                    filter
                )
            )
        }

        /**
         * Runs even with no selection; formatTypedValue returns empty or unparsable text
         * unchanged.
         */
        private fun applyMaxValue(binding: EditText, filter: BoxFilter) {
            binding.setText(
                formatTypedValue(
                    binding.text.toString(),
                    filter
                )
            )
        }
    }

    internal class DefaultFilterViewHolder(private val binding: FiltersModelBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            filtersModel: CellFilter,
            listener: ItemClickListener<CellFilter>?,
            themeColors: ThemeColors,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(performanceTraceRepository, "UNKNOWN", filtersModel.getId())
            // The cast throws ClassCastException when the filter is not a FiltersModel.
            binding.setFilter(filtersModel as FiltersModel)
            binding.setTheme(themeColors)
            binding.setTitle("--none")
            binding.getRoot()
                .setOnClickListener { v: View? ->
                    onRowClicked(
                        v,
                        listener,
                        filtersModel
                    )
                }

            endTrace(performanceTraceRepository)
        }

        private fun onRowClicked(
            v: View?,
            filterChangeListener: ItemClickListener<CellFilter>?,
            filtersModel: CellFilter
        ) {
            // The tap is forwarded only when a listener was set before bind.
            filterChangeListener?.onClick(filtersModel)
        }
    }

    internal class ItemSortingViewHolder(private val binding: ItemSortingBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            itemSorting: ItemSorting,
            listener: ItemClickListener<CellFilter>?,
            themeColors: ThemeColors,
            filterListener: FilterActions?,
            context: Context,
            performanceTraceRepository: PerformanceTraceReporter
        ) {
            traceFilter(performanceTraceRepository, "", itemSorting.getId())
            binding.setLabel(context.getString(R.string.common_default))
            binding.setSorting(itemSorting)
            binding.setColors(themeColors)
            binding.subtitleView.visibility = View.VISIBLE

            binding.root
                .setOnClickListener {
                        onRowClicked(
                        it,
                        listener,
                        itemSorting
                    )
                }
            // The select-all state is pushed to the host only when the context implements
            // FilterActions.
            filterListener?.setSelectAll(checkAnySelected())
            endTrace(performanceTraceRepository)
        }

        private fun onRowClicked(
            v: View?,
            filterChangeListener: ItemClickListener<CellFilter>?,
            itemSorting: ItemSorting
        ) {
            filterChangeListener?.onClick(itemSorting)
        }
    }

    companion object {
        /**
         * Shared by every adapter instance and set in each adapter's init. While it is null,
         * currentLocale uses Locale.getDefault() and formatDuration uses only the local label
         * resources.
         */
        private var sharedServerProperties: ServerPropertiesPreferences? = null

        // View type per filter class; any other filter gets 8
        private fun typeOf(filtersModel: CellFilter): Int {
            // Branches are checked top to bottom, so a class matching more than one type takes the
            // first matching number.
            return when (filtersModel) {
                is BoxFilter -> {
                    3
                }

                is SliderFilter -> {
                    2
                }

                is TextFilter -> {
                    0
                }

                is ListFilter -> {
                    4
                }

                is DateFilter -> {
                    1
                }

                is DurationFilter -> {
                    5
                }

                is BooleanFilter -> {
                    6
                }

                is ItemSorting -> {
                    7
                }

                else -> {
                    8
                }
            }
        }

        /**
         * Turns a stored raw number into display text. The value is parsed with the root
         * locale and formatted with currentLocale(). Empty input, an empty format, or unparsable
         * text is returned unchanged.
         */
        private fun formatInput(value: String, filter: FiltersModel): String {
            if (value.isEmpty() || filter.format.formatString.isEmpty()) {
                return value
            }
            val out: Number?
            try {
                // Stored values are parsed with the root locale, so a value saved as "1234.5"
                // reads the same whatever the device locale is.
                val nf = NumberFormat.getNumberInstance(Locale.ROOT)
                out = nf.parse(value)
            } catch (e: ParseException) {
                Logger.e(e)
                return value
            }
            val formatString = filter.format.formatString.replace("\u00a4", "")
            var nf: NumberFormat = NumberFormat.getNumberInstance(currentLocale())
            try {
                (nf as DecimalFormat).applyPattern(formatString.trim())
            } catch (e: IllegalArgumentException) {
                nf = DecimalFormat(defaultPattern())
                Logger.e(e)
            }
            // With pattern "#,##0.00" and a German current locale, "1234.5" parses to 1234.5 and
            // is shown as "1.234,50".
            return if (out != null) (nf as DecimalFormat).format(out) ?: value else value
        }

        /**
         * Uses the server's language and country only when both are non-empty; for example, "de"
         * and "AT" give Locale("de", "AT"). If either is missing, or there are no properties, the
         * device default is used.
         */
        private fun currentLocale(): Locale {
            sharedServerProperties?.run {
                var languageCode: String =  formattingLocaleLanguageCode ?: ""
                var countryCode: String =  formattingLocaleCountryCode ?: ""

                return if(languageCode.isNotEmpty() && countryCode.isNotEmpty()){
                    Locale(languageCode, countryCode)
                } else Locale.getDefault()
            }
            return Locale.getDefault()
        }

        /**
         * A null id is sent as an empty string.
         */
        private fun traceFilter(
            performanceTraceRepository: PerformanceTraceReporter?,
            displayType: String,
            id: String?
        ) {
            performanceTraceRepository?.reportTraceMetadataBundle(
                EventFactory.renderBackendFilterItemEvent(
                    displayType, id.orEmpty()
                )
            )
        }

        /**
         * Reverses formatInput for editing: it parses display text with the filter's pattern in
         * currentLocale() and returns the number's toString. For example, "(1,234.50)" in an
         * English locale becomes "-1,234.50", which parses and returns "-1234.5". Empty input, an
         * empty format or unparsable text is returned unchanged.
         */
        fun formatTypedValue(formattedValue: String, filtersModel: FiltersModel): String {
            if (formattedValue.isEmpty() || filtersModel.format.formatString.isEmpty()) {
                return formattedValue
            }
            var out: Number? = null
            var temp = formattedValue
            // Only text starting with "(" is rewritten: every "(" becomes "-" and every ")" is
            // removed.
            if (formattedValue.startsWith("(")) {
                temp = formattedValue.replace("(", "-")
                temp = temp.replace(")", "")
            }
            val formatString = filtersModel.format.formatString.replace("\u00a4", "")
            var nf: NumberFormat = NumberFormat.getNumberInstance(currentLocale())
            try {
                (nf as DecimalFormat).applyPattern(formatString.trim())
            } catch (e: IllegalArgumentException) {
                nf = DecimalFormat(defaultPattern())
                Logger.e(e)
            }
            try {
                out = (nf as DecimalFormat).parse(temp)
            } catch (e: ParseException) {
                Logger.e(e)
                return formattedValue
            }
            // An integral result such as parsing "1,234" comes back as "1234", without a decimal
            // point.
            return if (out != null) out.toString() else formattedValue
        }

        /**
         * Stores the chosen value on a box, text or boolean filter, notifies the hosting
         * [FilterActions] and updates its selection state.
         */
        fun saveFilterValue(
            cellFilter: CellFilter,
            valueToSave: String,
            SecondvalueToSave: String,
            position: Int,
            context: Context
        ) {
            if (cellFilter is BoxFilter) {
                // Position 0 replaces the minimum: an existing value at index 0 is removed, then
                // the new value is added and selected at index 0.
                if (position == 0) {
                    if (cellFilter.getSelectedValues().size > 0) {
                        cellFilter.removeSelectedItem(0)
                    }
                    cellFilter.addValue(
                        valueToSave
                    )
                    cellFilter.selectValueAtPosition(
                        valueToSave, 0
                    )
                }
                // Position 1 stores SecondvalueToSave as the maximum. If nothing is selected yet,
                // valueToSave is first stored as the minimum at index 0; if a second value exists,
                // it is removed first.
                if (position == 1) {
                    if (cellFilter.getSelectedValues().size == 0) {
                        cellFilter.addValue(
                            valueToSave
                        )
                        cellFilter.selectValueAtPosition(
                            valueToSave, 0
                        )
                    } else if (cellFilter.getSelectedValues().size > 1) {
                        cellFilter.removeSelectedItem(1)
                    }
                    cellFilter.addValue(
                        SecondvalueToSave
                    )
                    cellFilter.selectValue(SecondvalueToSave)
                }
                val filterContext = asFilterContext(
                    context
                )
                filterContext?.onFilterSelected(
                    cellFilter
                )
            } else if (cellFilter is TextFilter) {
                // Text filters keep a single value. The previous one is cleared, so an emptied box
                // adds and selects an empty string.
                cellFilter.clear()
                cellFilter.addValue(
                    valueToSave
                )
                cellFilter.selectValue(valueToSave)
                val filterContext = asFilterContext(
                    context
                )
                filterContext?.onFilterSelected(
                    cellFilter
                )
            } else if (cellFilter is BooleanFilter) {
                cellFilter.clear()
                // An empty value stands for Any and leaves the boolean filter cleared, so
                // checkAnySelected sees nothing selected for it.
                if (valueToSave != "") {
                    cellFilter.addValue(
                        valueToSave
                    )
                    cellFilter.selectValue(valueToSave)
                }
                val filterContext = asFilterContext(
                    context
                )
                filterContext?.onFilterSelected(
                    cellFilter
                )
            }
            // Runs for every filter class, including ones not handled above, so the select-all
            // flag is refreshed even when nothing was stored.
            val filterContext = asFilterContext(context)

            filterContext?.setSelectAll(checkAnySelected())
        }

        fun createTextWatcher(
            context: Context,
            cellFilter: CellFilter,
            position: Int,
            themeColors: ThemeColors
        ): TextWatcher {
            // The watcher receives the position it writes to; TextFilterViewHolder always passes
            // 0.
            return FilterTextWatcher(
                context,
                cellFilter,
                position,
                themeColors
            )
        }

        private fun asFilterContext(context: Context): FilterActions? {
            return if (context is FilterActions) context else null
        }

        /**
         * Scans the shared list and returns true at the first selected value with non-empty text.
         * Null or empty entries count as nothing, and filters of view type 8 are never examined.
         */
        private fun checkAnySelected(): Boolean {
            for (filter in items) {
                when (typeOf(filter)) {
                    0, 1, 2, 3, 4, 5, 6, 7 -> for (value in filter.getSelectedValues()) {
                        val selected: CharSequence? = value?.first
                        if (!selected.isNullOrEmpty()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Maps the group's first three children, in child order, to "", "true" and "false". An id
         * matching none of them also maps to "", the same as the first button.
         */
        fun selectedValueOf(checkedId: Int, radioGroup: RadioGroup): String {
            return if (radioGroup.getChildAt(0).id == checkedId) {
                ""
            } else if (radioGroup.getChildAt(1).id == checkedId) {
                "true"
            } else if (radioGroup.getChildAt(2).id == checkedId) {
                "false"
            } else {
                ""
            }
        }

        /**
         * Reports the same render trace for every row type, after the row's metadata from
         * traceFilter.
         */
        private fun endTrace(performanceTraceRepository: PerformanceTraceReporter?) {
            performanceTraceRepository?.reportPerformanceTrace(
                PerformanceTrace.RenderBackendFilterItemUITrace
            )
        }

        /**
         * This pattern is the fallback whenever a filter's pattern is rejected. It groups
         * thousands and keeps at most one fraction digit, so 1234.56 becomes "1,234.6" with comma
         * grouping and a dot decimal.
         */
        private fun defaultPattern(): String {
            return "#,##0.#"
        }

        /**
         * The single list behind every adapter instance. setItems changes it in place, while
         * getItemCount, onBindViewHolder and checkAnySelected read it.
         */
        private val items = ArrayList<CellFilter>()
    }
}
