/*
 * Draws a report's categories as a donut chart using the charting library's PieChart, with a
 * header that shows the selected slice and a row of chip filters that toggle categories. bind
 * calls displayChart and then setUpChart. setUpChart builds the PieData through DonutChartDataSet,
 * picks a renderer, styles the hole and center text, and registers the selection listener, filters
 * and tooltip, in that order. Selecting a slice runs onEntrySelected, which fills the header,
 * shows the slice's share of the total in the center and records selectedEntry. A filter click
 * rebuilds the data and then clears or restores that selection. release removes the theme observer
 * and draw listener that setUpChart added.
 */
package app.chart.donut

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutTooltipMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.mobilesky.ui.now_data_visualization.ChartHelper
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.utils.ViewUtils
import app.chart2.AbstractChartView
import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.findLastCategory
import app.chart2.getPieDataSet
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import app.binding2.ChartLayoutBinding
import app.model.IconFont
import app.model.ThemeColors
import app.ui.util.ViewUtils.isLandscape
import com.zennetec.sdk.utils.ColorParser
import app.chart.render.PieSliceRenderer
import kotlin.math.abs

class DonutChart(
    binding: ChartLayoutBinding,
    zenmeTixEnabled: Boolean,
    chartListener: ChartListener,
    themeColorsLiveData: LiveData<ThemeColors>,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    chartCategoriesState: List<ChartCategory>?,
    isDarkTheme: Boolean,
) : AbstractChartView(
    binding,
    themeColorsLiveData,
    chartListener,
    scaleX,
    sparklineScaleX,
    selectedEntry
) {
    private val headerBinding = binding.headerLayoutTimeSeries
    private val rootView = headerBinding.root
    private val titleView = headerBinding.title
    private val valueView = headerBinding.value
    private val percentageView: TextView? = headerBinding.subtitle
    private val descriptionView = headerBinding.description1
    private val textColors = mapOf(
        valueView to R.string.documents_y_axis_value,
        descriptionView to R.string.documents_header_percentage,
    )
    private val chart = binding.donutChart
    /**
     * Picks the accessible variant in two places: the pattern renderer in applyRenderer and the
     * AccessibleChipBarFilter chips in createCategoryFilter.
     */
    private var accessibilityEnabled = zenmeTixEnabled
    /**
     * Holds the saved checked state of each category; createFilters and onCategoryFilterClick read
     * it by dataSetIndex.
     */
    private var categories: List<ChartCategory>? = chartCategoriesState
    private var darkTheme = isDarkTheme
    /**
     * Kept from the last buildChartData call so that updateCenterValue can divide by the builder's
     * total.
     */
    private var dataBuilder: DonutChartDataSet? = null
    /**
     * Stays null until the first draw pass measures a size; after that it is reused and never
     * measured again.
     */
    private var centerTextSize: Float? = null
    private var centerTextDrawListener: ViewTreeObserver.OnDrawListener? = null
    private var centerTextColorObserver: Observer<ThemeColors>? = null


    /**
     * Builds a data set for the current category states, configures only the first data set and
     * wraps it alone in the returned PieData.
     */
    private fun buildChartData(
        report: DonutReportModel,
    ): PieData {
        val chartDataSet = DonutChartDataSet(
            report,
            barColor,
            alphaBarColor,
            categories ?: emptyList(),
            highlightColor
        )
        dataBuilder = chartDataSet
        // The data sets are cast to PieDataSet so that the slice spacing, selection shift and
        // highlighting can be set on them.
        val dataSets = chartDataSet.createDataSets(accessibilityEnabled) as List<IPieDataSet>
        (dataSets.first() as PieDataSet).apply {
            setDrawIcons(false)
            setSliceSpace(0f)
            setSelectionShift(5f)
            setHighlightEnabled(true)
        }
        return PieData(dataSets.first())
    }

    private fun refreshChart(dountReport: DonutReportModel, category: ChartCategory) {
        chart.data = buildChartData(dountReport)
        chart.invalidate()
    }

    /**
     * Returns true only when the category is being hidden and the stored selected entry's
     * xDisplayValue equals the category name. clearHighlight uses this to decide whether the
     * selection must also be dropped.
     */
    private fun isCategorySelected(categoryName: String, isCategoryVisible: Boolean): Boolean {
        if (!isCategoryVisible && selectedEntry?.entry != null && selectedEntry?.entry?.data != null) {
            val titleForSelectedCategory = (selectedEntry?.entry?.data
                as DataSeriesEntry).xDisplayValue
            return titleForSelectedCategory == categoryName
        }
        return false
    }

    private fun clearSelectedEntry() {
        selectedEntry = null
        listener.onPointSelected(null, null)
    }


    /**
     * Resets the center text, placeholder and marker. The listener is told only when
     * toClearSelectedEntry is true, so a redraw can keep selectedEntry for restoreSelection.
     */
    fun clearHighlight(toClearSelectedEntry: Boolean = false) {
        chart.centerText = ""
        showEmptyState()
        chart.setDrawMarkers(false)
        chart.highlightValue(null)
        if (toClearSelectedEntry) {
            clearSelectedEntry()
        }
    }

    private fun createCategoryFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isCategoryVisible: Boolean,
    ): BaseChartFilter {
        // The accessible chip takes its category id from chartData. That getter casts chart.data,
        // so chart.data must already be set when filters are created.
        if (accessibilityEnabled) {
            return AccessibleChipBarFilter(
                context,
                ViewUtils.getColor(context, DrawableIds.chipBarColor),
                chartData.categoryIdFor(title),
                title,
                isCategoryVisible,
                darkTheme
            )
        }
        return ChipFilter(context, color, title, isCategoryVisible, LayoutIds.iconRes, themeColors)
    }

    /**
     * Swaps the chart's renderer. In accessibility mode the pattern renderer gets the theme colors
     * and a drawable factory built for the dark or light theme; otherwise a plain PieSliceRenderer
     * is used.
     */
    fun PieChart.applyRenderer(
        isAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean
    ) {
        val pieChartRenderer = if (isAccessibilityEnabled) {
            PatternPieChartRenderer(
                this@applyRenderer.context,
                themeColors,
                ChartDrawableFactory(this@applyRenderer.context, isDarkTheme = isDarkTheme),
                this@applyRenderer,
                this@applyRenderer.animator,
                this@applyRenderer.viewPortHandler
            )
        } else {
            PieSliceRenderer(this@applyRenderer, animator, viewPortHandler)
        }
        renderer = pieChartRenderer
    }

    /**
     * Reads the data set currently shown on the chart and casts it to PatternPieDataSet.
     */
    private val chartData: PatternPieDataSet
        get() = chart.data.dataSet as PatternPieDataSet

    /**
     * Shows the slice as a percentage of the total. For example, a yValue of "-25" with a total of
     * 200 gives abs(-25) / 200 * 100 = 12.5, which is formatted with a trailing "%". Before any
     * data has been built, the raw yValue is shown instead.
     */
    private fun updateCenterValue(yValue: String) {
        var formattedYValue = yValue
        if (dataBuilder != null) {
            val totalValue = dataBuilder!!.total
            formattedYValue =
                ChartFormatter.formatPlainValue((abs(yValue.toFloat()) / totalValue * 100).toDouble()) + "%"
        }
        chart.centerText = formattedYValue
    }

    override fun getClickTarget(): View = rootView

    /**
     * An empty tap clears both the highlight and the stored selection. A tap on an entry that
     * carries a DataSeriesEntry hides the placeholder, shows the value and passes the entry to
     * onEntrySelected.
     */
    fun listenForValueSelection(report: DonutReportModel) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                clearHighlight(true)
            }

            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                if (entry != null && entry.data is DataSeriesEntry) {
                    getPlaceholderView()?.visibility = View.GONE
                    valueView.visibility = View.VISIBLE

                    // Only the pattern renderer tracks the selected slice itself; the plain
                    // renderer relies on the chart's highlight.
                    if (chart.renderer is PatternPieChartRenderer) {
                        (chart.renderer as PatternPieChartRenderer).setSelectedSlice(entry as PieEntry)
                    }
                    onEntrySelected(entry as PieEntry, highlight, report)
                }
            }
        })
    }

    fun selectEntry(selectedPieEntry: PieEntry, highlight: Highlight?) {
        selectedEntry = ChartSelectedPoint(selectedPieEntry, highlight)
        onEntrySelected(selectedPieEntry, highlight)
    }

    override fun getDetailContainer(): View = headerBinding.navigationArrow

    /**
     * After the data is rebuilt, the old entry objects are gone. The matching slice is therefore
     * found again by comparing its label with the stored entry's xDisplayValue, then selected and
     * highlighted by x value and data set index. Nothing happens unless both an entry and a
     * highlight were stored.
     */
    fun restoreSelection(report: DonutReportModel) {
        if (selectedEntry != null) {
            val currentSelectedEntry = selectedEntry!!.entry
            if (currentSelectedEntry != null) {
                val currentSelectedHighlight = selectedEntry!!.h
                if (currentSelectedHighlight != null) {
                    val restoredEntry = chart.getPieDataSet()?.entries?.firstOrNull { set ->
                        set.label == (currentSelectedEntry.data as DataSeriesEntry).xDisplayValue
                    }
                    if (restoredEntry != null) {
                        selectEntry(restoredEntry, currentSelectedHighlight)

                        val dataSetEntry = (restoredEntry.data as DataSeriesEntry)
                        chart.highlightValue(
                            dataSetEntry.xValue.toFloat(),
                            dataSetEntry.dataSetIndex,
                        )

                        updateSelectedInfo(report, dataSetEntry)

                    }
                }
            }
        }
    }

    /**
     * Fills the header from the entry's DataSeriesEntry, puts the percentage in the center,
     * records the selection and turns markers on so the tooltip is drawn.
     */
    fun onEntrySelected(
        pieEntry: PieEntry,
        highlight: Highlight?,
        report: DonutReportModel
    ) {
        val yDataSeriesEntry = pieEntry.data as DataSeriesEntry
        updateSelectedInfo(report, yDataSeriesEntry)
        updateCenterValue(yDataSeriesEntry.yValue)
        selectEntry(pieEntry, highlight)
        chart.setDrawMarkers(true)
    }

    /**
     * Returns the entry's payload only when it is a DataSeriesEntry; otherwise it returns null.
     */
    override fun findSeriesEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        return if (entry != null && entry.data != null && entry.data is DataSeriesEntry) {
            entry.data as DataSeriesEntry
        } else null
    }

    fun addTooltip(report: DonutReportModel) {
        setMarkerView(
            DonutTooltipMarkerView(
                report,
                chart,
                context,
                ResourceIds.tooltipLayout,
                themeColors
            )
        )
    }

    /**
     * displayChart runs before setUpChart, so the base view is prepared before the chart data and
     * listeners are configured.
     */
    fun bind(report: DonutReportModel, doAnimation: Boolean) {
        displayChart(report, doAnimation)
        setUpChart(report, doAnimation)
    }

    /**
     * Touch stays disabled for 1500 ms, the same length as the Y animation, so a tap cannot select
     * a slice halfway through the animation.
     */
    override fun animateChart() {
        chart.setTouchEnabled(false)
        chart.animateY(1500, Easing.EaseInOutQuad)
        Handler().postDelayed({
            chart.setTouchEnabled(true)
        }, 1500)
    }

    override fun getChart(): Chart<*> = chart

    /**
     * In landscape the chips go into the filter bar's group, which can be null; otherwise the base
     * class chooses the group.
     */
    override fun getFilterGroup(): ChipGroup? {
        return if (isLandscape(context)) {
            binding.filterBar?.chipGroup
        } else super.getFilterGroup()
    }

    override fun getXValueView(): TextView = descriptionView

    /**
     * Old chips are removed first, so calling this again does not duplicate filters. An empty
     * category list leaves no chips at all.
     */
    fun createFilters(dountReport: DonutReportModel) {
        val categories = dountReport.getCategories()
        removeFilterViews()
        if (categories.isEmpty()) {
            return
        }
        for (i in categories.indices) {
            if (i >= categories.size) return

            val category = categories[i]
            // A category with no saved state counts as visible.
            val isCategoryVisible =
                this.categories?.findLastCategory(category.dataSetIndex)?.checked ?: true
            // Falls back to barColor when the category's color cannot be parsed.
            val color = ColorParser.parseColor(category.color, barColor)
            val filter =
                createCategoryFilter(
                    i,
                    color,
                    category.title.orEmpty(),
                    isCategoryVisible,
                )
            filter.setOnClickListener {
                onCategoryFilterClick(
                    i,
                    category,
                    filter,
                    dountReport
                )
            }
            addFilterView(filter)
        }
    }

    /**
     * Toggles a category and keeps at least one category checked. For example, with two checked
     * categories, unchecking one goes ahead (count 2). With only one checked, the click returns
     * without any change. A category missing from the saved states reads as unchecked, so the
     * click enables it.
     */
    private fun onCategoryFilterClick(
        categoryIndex: Int,
        category: ChartCategory,
        filter: BaseChartFilter,
        dountReport: DonutReportModel
    ) {
        val isEnabled = !(categories?.findLastCategory(category.dataSetIndex)?.checked ?: false)
        val checkedCount = categories?.count { c -> c.checked } ?: 0
        // The last checked category cannot be unchecked
        if (!isEnabled && checkedCount <= 1) {
            return
        }
        // The listener is updated before the rebuild, on the assumption that refreshChart reads
        // the new visibility through the shared category state.
        listener.setLineVisible(category, isEnabled)
        filter.setIsChecked(isEnabled)
        refreshChart(dountReport, category)
        // The selection is cleared only when the category just hidden is the one that was
        // selected; otherwise the selection is restored on the new data.
        clearHighlight(isCategorySelected(category.title.orEmpty(), isEnabled))
        if (selectedEntry != null) {
            restoreSelection(dountReport)
        }
    }

    override fun getOptionalView(): View? = headerBinding.divider

    override fun getPlaceholderView(): TextView? = percentageView

    override fun getContentDescriptions(): Map<TextView, Int> = textColors

    override fun getTitleView(): TextView = titleView

    override fun getValueView(): TextView = valueView

    /**
     * Called from bind. It registers a theme observer and a draw listener, which release removes
     * again.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setUpChart(report: DonutReportModel, doAnimation: Boolean) {
        chart.setNoDataText("")
        titleView.text = report.charTitle
        bindClickListeners(report)
        if (doAnimation) animateChart()
        chart.onChartGestureListener = ChartGestureListener(listener)
        // The data has to be set before applyRenderer and createFilters, because the pattern
        // renderer and the accessible filters both read the chart's current data set.
        chart.data = buildChartData(report)
        // The renderer type picked here decides whether value selection also marks the slice
        // through PatternPieChartRenderer.
        chart.applyRenderer(
            accessibilityEnabled,
            themeColors.value,
            darkTheme
        )
        chart.setUsePercentValues(true)
        chart.description.setEnabled(false)
        chart.dragDecelerationFrictionCoef = 0.95f
        chart.centerText = ""
        chart.setCenterTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
        // The center text color follows theme changes only while a lifecycle owner is set; without
        // one, no observer is registered.
        binding.lifecycleOwner?.let {
            val observer = Observer<ThemeColors> { theme ->
                chart.setCenterTextColor(theme.dialogTitleColor)
            }
            centerTextColorObserver = observer
            themeColors.observe(it, observer)
        }
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(themeColors.value?.dialogBackgroundColor ?: Color.WHITE)
        // The transparent ring at radius 61 sits just outside the hole at radius 58, which gives
        // the hole a thin rim.
        chart.holeRadius = 58f
        chart.setTransparentCircleRadius(61f)
        chart.setDrawCenterText(true)
        chart.rotationAngle = -90f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true
        chart.legend.setEnabled(false)
        // Entry labels are drawn in a transparent color, so no text appears on the slices even
        // though the label size and font are still set.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        chart.setEntryLabelTextSize(context.resources.getDimension(ResourceIdTable.entryLabelTextSize))
        chart.setEntryLabelTypeface(ResourcesCompat.getFont(context, IconFont.labelFont))
        // The selection listener is registered before restoreSelection, so a restored selection
        // goes through the same header and center-text updates as a tap.
        listenForValueSelection(report)
        createFilters(report)
        addTooltip(report)
        if (selectedEntry != null) {
            restoreSelection(report)
        } else {
            clearHighlight()
        }
        // The center text size can only be measured once the chart has been laid out, so it is
        // computed on the first draw and then cached.
        val drawListener = ViewTreeObserver.OnDrawListener {
            if (centerTextSize == null) {
                centerTextSize = ChartHelper.fitCenterTextSize(chart, context)
                chart.setCenterTextSize(centerTextSize!!)
            }
        }
        centerTextDrawListener = drawListener
        chart.viewTreeObserver.addOnDrawListener(drawListener)
        bindTouchListeners()

    }

    /**
     * Removes the observer and draw listener added in setUpChart, so the chart no longer reacts to
     * theme changes or draw passes after release.
     */
    override fun release() {
        super.release()
        centerTextColorObserver?.let { themeColors.removeObserver(it) }
        centerTextDrawListener?.let { chart.viewTreeObserver.removeOnDrawListener(it) }
    }

    companion object
}
