package app.chart2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.ChartLayoutBinding
import com.zennetec.mobilesky.R.color as DesignColors
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.roundToInt
import app.locale.LocaleStringFormatter
import app.snackbar2.ColorRes
import app.model.ThemeColors
import app.ui.util.ViewUtils
import com.zennetec.mobilesky.R.integer as IntegerRes

/**
 * Provides a shared base for all chart view implementations.
 *
 * This class centralizes functionality that is common across different chart types,
 * such as handling user touch interactions, data point selection, and updating UI
 * elements like the chart title and header information. Subclasses extend this
 * foundation to implement chart-specific rendering and behavior.
 *
 * Key functionalities provided:
 * - **User Interaction:** Binds touch, click and reset listeners.
 * - **Theme Management:** Applies theme colors to the common header views.
 * - **State Management:** Tracks the current zoom scale and selected entry.
 * - **Data Point Selection:** Manages the logic for when a user selects a data point.
 * - **Accessibility:** Provides support for screen readers by announcing data changes and providing content descriptions.
 *
 * @property binding The root view binding for the chart layout.
 * @property themeColorsLiveData LiveData for theme colors, allowing the UI to react to theme changes.
 * @property chartListener A listener to communicate interaction events (e.g., series selected, scroll).
 * @property scaleX The current horizontal zoom level of the chart.
 * @property sparklineScaleX The current horizontal zoom level of the sparkline.
 * @property selectedEntry The currently selected data point, if any.
 */
abstract class AbstractChartView(
    val binding: ChartLayoutBinding,

    /** Live data for current theme colors */
    open val themeColorsLiveData: LiveData<ThemeColors>,

    val chartListener: ChartListener,

    var scaleX: Float?,

    var sparklineScaleX: Float?,

    var selectedEntry: ChartSelectedPoint?
) {
    val context: Context = binding.root.context

    private var xValueColorObserver: Observer<ThemeColors>? = null

    private var emptyStateColorObserver: Observer<ThemeColors>? = null

    /**
     * Removes this chart's theme observers; ChartPresenter calls it when a new chart binds the same
     * views. Subclasses also remove what they added there.
     */
    open fun release() {
        xValueColorObserver?.let { themeColorsLiveData.removeObserver(it) }
        emptyStateColorObserver?.let { themeColorsLiveData.removeObserver(it) }
    }

    /** [themeColorsLiveData] under the name the chart templates use. */
    val themeColors: LiveData<ThemeColors>
        get() = themeColorsLiveData

    /** [chartListener] under the name the chart templates use. */
    val listener: ChartListener
        get() = chartListener

    abstract fun animateChart()
    abstract fun getChart(): Chart<*>
    abstract fun getTitleView(): TextView
    abstract fun getValueView(): TextView
    abstract fun getXValueView(): TextView
    abstract fun getPlaceholderView(): TextView?
    abstract fun getClickTarget(): View
    abstract fun getDetailContainer(): View
    abstract fun getContentDescriptions(): Map<TextView, Int>
    abstract fun getOptionalView(): View?

    open fun getFilterGroup(): ChipGroup? = binding.chartFilter?.chipGroup

    /** Returns the primary bar chart color based on the current theme */
    val barColor: Int
        get() = themeColorsLiveData.value?.chartColor ?: context.getColor(R.color.chartDefaultColor)

    /** Returns the color to highlight bars on selection */
    val highlightColor: Int
        get() = themeColorsLiveData.value?.chartHighlightColor ?: context.getColor(ColorRes.chartHighlight)

    /** Returns the alpha barColor based on the current theme */
    val alphaBarColor: Int
        get() = themeColorsLiveData.value?.chartColor?.let {
            // Alpha 100 of 255 makes the theme chart color about 39% opaque; without a theme the
            // fixed alpha color resource is used instead.
            ColorUtils.setAlphaComponent(it, 100)
        } ?: context.getColor(ColorRes.chartBarAlpha)

    /** Returns the label text color based on the current theme */
    val labelColor: Int
        get() = themeColorsLiveData.value?.dialogTitleColor ?: context.getColor(DesignColors.labelText)

    /** Returns the secondary text color based on the current theme */
    val secondaryTextColor: Int
        get() = themeColorsLiveData.value?.negativeButtonTextColor ?: context.getColor(ColorRes.secondaryText)

    /**
     * Deletes series-specific filter views.
     */
    fun removeFilterViews() {
        getFilterGroup()?.removeAllViews()
    }

    /**
     * Updates the chart's title displayed above the chart.
     *
     * @param report The [TimeSeriesReportModel] containing the chart title string.
     */
    fun updateTitle(report: TimeSeriesReportModel) {
        getTitleView().text = report.charTitle
    }

    /**
     * Updates the header display with the currently selected data point information.
     */
    open fun updateSelectedInfo(
        report: TimeSeriesReportModel,
        selectedEntry: DataSeriesEntry
    ) {
        // Nothing in the header changes while no theme colors have been published yet.
        themeColorsLiveData.value?.let { themeColors ->
            // Update value header
            val subtitle = ChartFormatter.formatYAxisValue(
                context,
                report,
                selectedEntry.yValue.toDouble(),
                LongDurationFormatter()
            )
            emptyStateColorObserver?.let { themeColorsLiveData.removeObserver(it) }
            emptyStateColorObserver = null
            getValueView().setTextColor(themeColors.dialogTitleColor)
            updateTitle(report)
            getValueView().typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            getValueView().text = subtitle
            updateHeaderTextSize(subtitle)
            getXValueView().text = selectedEntry.xDisplayValue.toString()

            // Style chart entry details
            when (hasAggregateQuery(report, selectedEntry)) {
                true -> {
                    getXValueView().setTextColor(themeColors.positiveButtonTextColor)
                    getDetailContainer().visibility = View.VISIBLE
                }

                false -> {
                    getXValueView().setTextColor(themeColors.negativeButtonTextColor)
                    getDetailContainer().visibility = View.GONE
                }
            }

            // The optional view is only shown in landscape
            val optionalView = getOptionalView()
            if (optionalView != null) {
                // Portrait hides the optional view; landscape shows it.
                if (!ViewUtils.isLandscape(context)) {
                    optionalView.visibility = View.GONE
                } else {
                    optionalView.visibility = View.VISIBLE
                }
            }

            // Accessibility content descriptions
            getContentDescriptions().forEach { (view, resId) ->
                view.contentDescription =
                    LocaleStringFormatter.getStringFromContext(context, resId, view.text)
            }
        }
    }

    /**
     * Called when a user selects a specific data point on the chart.
     *
     * @param entry The [Entry] that was selected.
     * @param highlight The [d] for the selected entry, may be null.
     */
    open fun onEntrySelected(entry: Entry, highlight: Highlight?) {
        // The cast throws if the entry's data is not a DataSeriesEntry, so every entry fed to the
        // chart must carry one.
        val entryContent = entry.getData() as DataSeriesEntry
        // The listener is told before the announcement, so accessibility output follows the
        // selection it describes.
        chartListener.onPointSelected(entry, highlight)
        announceValue(entryContent.xValue, entryContent.yValue)
    }

    /**
     * Shows the chart in its initial state.
     *
     * @param report The [TimeSeriesReportModel] whose title is shown.
     * @param toDoAnimation Boolean value to enable/disable animation
     */
    fun displayChart(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        getClickTarget().visibility = View.VISIBLE

        // Display the title of the chart
        updateTitle(report)

        // Render empty state
        showEmptyState()

        // toDoAnimation enabled/disabled
        if (toDoAnimation) animateChart()
    }

    /**
     * Checks whether the selected point has an aggregate query while selection is active.
     *
     * @param report The [TimeSeriesReportModel] containing the series configuration.
     * @param chartSelectedPoint The [DataSeriesEntry] representing the selected chart point.
     */
    open fun hasAggregateQuery(
        report: TimeSeriesReportModel,
        chartSelectedPoint: DataSeriesEntry
    ): Boolean {
        // With selection inactive no point counts as drillable, whatever the series configuration
        // holds.
        if (chartListener.isSelectionActive()) {
            val config =
                report.seriesConfig[chartSelectedPoint.dataSetKey]

            val key = ChartFormatter.getXLabel(report, chartSelectedPoint)

            // A missing series config or a missing aggregate map both give false rather than
            // throwing.
            return config
                ?.aggregateQueries?.get(key) != null
        }

        return false
    }

    /**
     * Restores the saved zoom level in portrait mode.
     *
     * @param report The [ChartReportModel] containing the chart reference.
     */
    open fun restoreZoom(report: ChartReportModel) {
        // Throws unless the concrete subclass also implements IZoomable.
        val zoomable = this as ChartAdjuster
        val target = zoomable.createRenderer(report)
        val isLandscape: Boolean = ViewUtils.isLandscape(context)

        // Apply zoom only for portrait mode
        if (isLandscape) return
        if (scaleX != null) {
            // Resume zoom level
            zoomable.setScaleX(scaleX!!)
            target?.onChartScale(null, scaleX!!, 1F)
            // A sparkline scale of 1 or less means no zoom, so the sparkline stays in its current
            // visibility.
            if (sparklineScaleX != null && sparklineScaleX!! > 1F) {
                // The stored sparklineScaleX is applied to the sparkline when the chart next
                // refreshes it.
                binding.sparkline.visibility = View.VISIBLE
            }
        }
    }

    private fun onChartClicked(report: TimeSeriesReportModel, chart: View) {
        // Copied to a local so the null check and the later reads see the same selection.
        val entryPoint = selectedEntry

        if (entryPoint != null) {
            val entry = entryPoint.entry
            val highlight = entryPoint.h

            val seriesEntry = findSeriesEntry(entry, highlight)

            if (seriesEntry != null) {
                val aggregates = hasAggregateQuery(report, seriesEntry)

                // Clicks on points without an aggregate query are ignored.
                if (aggregates) {
                    chartListener.onSeriesSelected(report, seriesEntry)
                }
            }
        }
    }

    /**
     * Touch listener for the click target.
     * Notifies [chartListener] when a touch starts.
     *
     * @param view The touched view.
     * @param event The motion event associated with the touch.
     * @return false, so the touch is not consumed.
     */
    private fun onChartTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            chartListener.onScroll(false)
        }
        // Returning false lets the click listener on the same target still receive the tap.
        return false
    }

    /**
     * Touch listener for the chart.
     * Notifies [chartListener] when a touch starts and passes the event on to the chart.
     *
     * @param view The touched chart.
     * @param event The motion event associated with the touch.
     * @return The chart's result, or true when there is no view.
     */
    private fun onSparklineTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            chartListener.onScroll(true)
        }
        // The event is passed on by hand because this listener replaces the chart's own touch
        // handling.
        return view?.onTouchEvent(event) ?: true
    }

    /**
     * Resets the charts and hides the sparkline.
     *
     * @param view The touched button.
     */
    private fun onResetClick(view: View) {
        with(binding) {
            barChart.fitScreen()
            lineChart.fitScreen()
            donutChart.highlightValues(null)
            // All three charts are reset whichever one is shown, so the reset does not depend on
            // the current chart type.
            sparkline.visibility = View.GONE
        }
    }

    /**
     * Binds all touch-related listeners for chart interaction.
     */
    open fun bindTouchListeners() {
        getClickTarget().setOnTouchListener(::onChartTouch)
        getChart().setOnTouchListener(::onSparklineTouch)
    }

    /**
     * Binds the series click listener for chart interaction
     */
    fun bindClickListeners(report: TimeSeriesReportModel) {
        // Only when selection is active
        if (chartListener.isSelectionActive()) {
            // The observer is only registered once the view is attached to a lifecycle owner;
            // before that the color is not bound.
            getXValueView().findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                xValueColorObserver?.let { themeColorsLiveData.removeObserver(it) }
                val observer = Observer<ThemeColors> { colors ->
                    val seriesEntry = findSeriesEntry(selectedEntry?.entry, selectedEntry?.h)
                    getXValueView().setTextColor(
                        if (seriesEntry != null && hasAggregateQuery(report, seriesEntry)) colors.positiveButtonTextColor
                        else colors.negativeButtonTextColor
                    )
                }
                xValueColorObserver = observer
                themeColorsLiveData.observe(lifecycleOwner, observer)
            }
            // The click listener is set only when selection is active, so taps otherwise do
            // nothing.
            getClickTarget().setOnClickListener { view -> onChartClicked(report, view) }
        }
    }

    /**
     * Binds the reset button for chart interaction
     */
    fun bindResetButton() {
        binding.resetButton.setOnClickListener(::onResetClick)
    }

    /**
     * Sets the marker view for a chart point tap
     *
     * @param mv The marker shown for a tapped point.
     */
    fun setMarkerView(mv: MarkerView) {
        val chart = getChart()

        mv.setChartView(chart)
        chart.setMarker(mv)
    }

    /**
     * Updates text size inside of chart view header
     *
     * @param yHeaderValue String that represents the header value
     */
    open fun updateHeaderTextSize(yHeaderValue: String) {
        val resources: Resources = context.resources

        // In landscape mode, reset the text size to fit the container
        if (ViewUtils.isLandscape(context)) {
            getValueView().textSize =
                resources.getInteger(IntegerRes.headerTextSizeLandscape)
                    .toFloat()
        } else {
            var size: Int

            // Values longer than the configured limit get the long-text size so the header still
            // fits in portrait.
            size = if (yHeaderValue.length > resources.getInteger(IntegerRes.headerLengthLimit)) {
                resources.getInteger(IntegerRes.headerTextSizeLong)
            } else {
                resources.getInteger(IntegerRes.headerTextSizeShort)
            }
            getValueView().textSize = size.toFloat()
        }
    }

    /**
     * Adjusts the left Y-axis to the chart's maximum value
     */
    fun updateAxisLimits() {
        val chart = getChart()

        // Gets the left y-axis, regardless of the chart type
        val axisLabels: YAxis? = when (chart) {
            is BarChart -> chart.axisLeft
            is LineChart -> chart.axisLeft
            else -> null
        }

        axisLabels?.let {
            // At most six labels on the left axis.
            val maxLabels = 6

            setYAxisLabelCount(
                it,
                getChart().yMax.roundToInt(),
                maxLabels
            )
            (getChart() as? BarLineChartBase<*>)?.let { chart -> chart.setYAxisMax() }
        }
    }

    /**
     * Announces the selected point's values through accessibility
     *
     * @param x Value representing the x value
     * @param y Value representing the y value
     */

    open fun announceValue(x: String, y: String) {
        val accessibilityManager: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val announcement = "x value  $x y value $y"
        AccessibilityUtils.announce(
            accessibilityManager,
            announcement,
            context.packageName
        )
    }

    /**
     * Adds series-specific filter UI elements (chips or selectors).
     *
     * @param filter Prebuilt filter view to add to the UI.
     */
    fun addFilterView(filter: BaseChartFilter) {
        getFilterGroup()?.let { chipGroup ->
            chipGroup.addView(filter)
        }
    }

    /**
     * Shows the prompt to tap the chart and clears the selected point details.
     */

    open fun showEmptyState() {
        getDetailContainer().visibility = View.GONE
        // Landscape swaps the value view for the placeholder; portrait reuses the value view
        // itself for the prompt.
        if (ViewUtils.isLandscape(context)) {
            getValueView().visibility = View.GONE
            getPlaceholderView()?.visibility = View.VISIBLE
            getXValueView().text = ""
            getPlaceholderView()?.setText(R.string.data_visualization_tap_chart)
            getOptionalView()?.visibility = View.GONE
        } else {
            getValueView().visibility = View.VISIBLE
            getValueView().text = ""
            getValueView().apply {
                setText(R.string.data_visualization_tap_chart)
                typeface = Typeface.create("sans-serif-light", Typeface.ITALIC)
            }

            // Only one observer is kept; a later call replaces the earlier one.
            getValueView().let { view ->
                view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    emptyStateColorObserver?.let { themeColorsLiveData.removeObserver(it) }
                    val observer = Observer<ThemeColors> { colors -> applySubtitleColor(colors) }
                    emptyStateColorObserver = observer
                    themeColorsLiveData.observe(lifecycleOwner, observer)
                }
            }

            // Fixed 13 sp, distinct from the integer resource sizes used once a value is shown.
            getValueView().textSize = 13F
            getXValueView().text = ""
        }
    }


    /**
     * Subtle text color
     *
     * @param colors Current theme colors
     */
    private fun applySubtitleColor(colors: ThemeColors) {
        getValueView().setTextColor(colors.negativeButtonTextColor)
    }

    /**
     * Returns the entry's data as a [DataSeriesEntry], or null
     *
     * @param entry The selected entry
     * @param highlight The highlight of the selected entry
     */

    open fun findSeriesEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        // Returns null for a null entry or for data of any other type instead of throwing.
        return entry?.getData()
            ?.takeIf { entry.getData() is DataSeriesEntry } as? DataSeriesEntry
    }
}
