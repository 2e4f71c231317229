/*
 * Runs a bar chart screen built from a main MPAndroidChart BarChart, a sparkline viewer chart and
 * a header that shows the selected value. renderReport is the main path. It builds bar data for
 * both charts and picks renderers by accessibility mode. It then sets up axes and formatters,
 * applies the horizontal scale, wires the reset, selection and draw listeners, and finally
 * restores or clears the selected point. Theme changes reach the charts through two observers on
 * themeColors, and a draw listener keeps the sparkline in step with the main chart; release
 * removes all three. Category chips toggle series through the listener and rebuild data on both
 * charts returned by getCharts.
 */
package app.chart.bar

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.animation.Easing
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.binding2.ChartLayoutBinding
import app.chart2.AbstractChartView
import app.chart2.ChartAdjuster
import app.chart2.ChartDrawableFactory
import app.chart2.ChartFormatter
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.DashLineItem
import app.chart2.ShortDurationFormatter
import app.chart2.createBarXAxisRendererByCount
import app.chart2.createLegendOffsets
import app.chart2.createYAxisRenderer
import app.chart2.findLastCategory
import app.chart2.setBarScaleX
import app.chart3.BarChartGestureHandler
import app.model.ThemeColors
import app.resources2.DimenIds
import app.resources2.DrawableIds
import com.zennetec.mobilesky.R.integer as IntegerRes
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.ui.util.ColorUtils2 as ColorUtils
import app.ui.util.ViewUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarTooltipMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.dpToPx
import com.zennetec.sdk.utils.ColorParser
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

open class BarChartTemplate(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    private var accessibilityEnabled: Boolean,
    chartListener: ChartListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var chartCategories: List<ChartCategory>?,
    private var isDarkTheme: Boolean
) : AbstractChartView(binding, themeColorsLiveData, chartListener, scaleX, sparklineScaleX, selectedEntry), ChartAdjuster {

    /**
     * Assigned only in createRenderer, so updateGestureScale (called from renderReport and the
     * reset button) throws UninitializedPropertyAccessException if createRenderer has not run
     * first.
     */
    lateinit var barChartGestureListener: BarChartGestureHandler

    val barChartView: BarChart = binding.barChart
    val barChartViewer: BarChartViewerView = binding.barChartViewer
    private var dashLineItems: List<DashLineItem> = createLegendOffsets(context)
    /**
     * The observers and the draw listener are kept so release can remove exactly the ones this
     * instance added; otherwise they would keep updating the charts after release.
     */
    private var themeObserver: Observer<ThemeColors>? = null
    private var axisObserver: Observer<ThemeColors>? = null
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    private val headerBinding = binding.headerLayoutTimeSeries
    private val headerRoot: View = headerBinding.root
    private val titleView: TextView = headerBinding.title
    private val valueView: TextView = headerBinding.value
    private val placeholderView: TextView? = headerBinding.placeholder
    private val xValueView: TextView = headerBinding.description1

    /**
     * Maps each header text view to the string resource used for its content description: the
     * value view gets the y-axis value string and the x-value view gets the percentage header
     * string.
     */
    private var contentDescriptions: Map<TextView, Int> = mapOf(
        valueView to R.string.documents_y_axis_value,
        xValueView to R.string.documents_header_percentage
    )

    override fun getClickTarget(): View = headerRoot
    override fun getTitleView(): TextView = titleView
    override fun getOptionalView(): View? = headerBinding.optionalContainer

    override fun getPlaceholderView(): TextView? = placeholderView
    override fun getValueView(): TextView = valueView
    override fun getXValueView(): TextView = xValueView
    override fun getContentDescriptions(): Map<TextView, Int> = contentDescriptions
    override fun getChart(): Chart<*> = binding.barChart
    override fun getDetailContainer(): View = headerBinding.navigationArrow

    override fun animateChart() {
        // A 1500 ms vertical grow-in with quadratic easing, the same animation renderReport runs
        // when animate is true.
        barChartView.animateY(1500, Easing.EaseInOutQuad)
    }

    override fun setScaleX(scaleX: Float) {
        binding.barChart.setBarScaleX(scaleX)
    }

    override fun setTranslationX(translationX: Float) {
        barChartViewer.sparklineHelper.setTransitionX(translationX)
    }

    override fun createRenderer(report: ChartReportModel): OnChartGestureListener {
        // The cast requires a BarReportModel; any other ChartReportModel throws
        // ClassCastException. The handler starts with the same scale computeScaleX gives the
        // chart, and it is stored for later use by updateGestureScale.
        barChartGestureListener = BarChartGestureHandler(binding, listener, computeScaleX(report as BarReportModel))
        barChartView.setOnChartGestureListener(barChartGestureListener)
        return barChartGestureListener
    }

    open fun displayBarReport(report: BarReportModel, animate: Boolean) {
        // The base class setup runs first, then renderReport adds the bar-specific configuration
        // on top of it.
        displayChart(report, animate)
        renderReport(report, animate)
    }

    open fun renderReport(report: BarReportModel, animate: Boolean) {
        barChartView.setHighlighter(BarChartHighlighter(barChartView))
        getTitleView().text = report.getCharTitle()

        bindClickListeners(report)
        // The main chart gets data built with isSparkline false; the viewer gets a separate set
        // built with true further down, so the two charts never share one BarData instance.
        val data = createBarData(report, false)
        assignRenderers(report)

        if (ViewUtils.isLandscape(context)) {
            // In landscape, force=true makes exactly 4 left-axis labels, spaced evenly between the
            // axis minimum and maximum.
            barChartView.getAxisLeft().setLabelCount(4, true)
        }
        // An empty no-data text keeps the chart blank instead of showing a message while data is
        // missing.
        barChartView.setNoDataText("")
        barChartView.data = data

        // Fixing the y axis at zero keeps bar heights proportional to their values.
        barChartView.getAxisLeft().setAxisMinimum(0.0f)
        // IndexAxisValueFormatter maps x value i to labels[i] and returns an empty label for
        // indexes outside the list.
        barChartView.getXAxis().setValueFormatter(XLabelFormatter(report.getXLabels()))

        if (animate) {
            barChartView.animateY(1500, Easing.EaseInOutQuad)
        }

        barChartViewer.data = createBarData(report, true)
        barChartViewer.applySparkline(binding.barChart)

        // ChartPresenter builds a new template on every render and releases the one before, so
        // repeated renders give one colour update per theme change.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            val observer = Observer<ThemeColors> { colors -> applyThemeColors(colors) }
            themeObserver = observer
            themeColors.observe(lifecycleOwner, observer)
        }

        barChartView.setHighlightPerDragEnabled(true)
        barChartView.setHighlightPerTapEnabled(true)
        barChartView.setDoubleTapToZoomEnabled(false)
        barChartView.setScaleYEnabled(true)
        barChartView.setScaleXEnabled(true)
        // Each y label is formatted by ChartFormatter using the report and a short duration
        // formatter; the Float axis value is widened to Double first.
        barChartView.getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return ChartFormatter.formatYAxisValue(context, report, value.toDouble(), ShortDurationFormatter())
            }
        })
        barChartView.getXAxis().setYOffset(context.resources.getDimension(DimenIds.xAxisLabelOffset))
        barChartView.getAxisRight().setEnabled(false)
        barChartView.getAxisLeft().setDrawAxisLine(false)
        // Grid lines are drawn as 2dp dashes with 10dp gaps and zero phase.
        barChartView.getAxisLeft().enableGridDashedLine(2.dpToPx, 10.dpToPx, 0.0f)
        barChartView.getAxisLeft().setGridLineWidth(context.resources.getFloat(DimenIds.axisSpaceTop))

        barChartView.getXAxis().setDrawAxisLine(false)
        // The left axis x offset comes from an integer resource, converted to pixels.
        barChartView.getAxisLeft().setXOffset(getLabelCount().dpToPx)
        barChartView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        barChartView.getXAxis().setDrawGridLines(false)
        barChartView.getXAxis().setGranularityEnabled(true)

        barChartView.getLegend().setEnabled(false)
        barChartView.setDrawBorders(false)
        barChartView.getDescription().setText("")
        barChartView.setPinchZoom(true)

        barChartView.setDrawMarkers(false)
        restoreZoom(report)

        binding.resetZoomContainer.bringToFront()
        // Granularity 1 keeps x labels on whole indexes, so each label sits under one bar and the
        // index formatter never gets a fractional value, which it would show as blank.
        barChartView.getXAxis().setGranularity(1.0f)
        barChartView.getXAxis().setGranularityEnabled(true)

        // A missing y title becomes an empty string before it is passed to the axis renderer.
        val yTitle = report.getYtitle() ?: ""
        setupYAxis(report, yTitle, report.getXLabels())

        // The scale must be applied before updateGestureScale, which reads the viewer's axis range
        // to resync the gesture handler.
        applyReportScale(report)
        updateGestureScale()
        setupResetButton(report)

        setupValueSelectionListener(report)

        barChartView.setFitBars(true)

        // A point passed in through the constructor is highlighted again. Otherwise the header
        // returns to its empty state and the listener is told that nothing is selected.
        if (selectedEntry != null) {
            restoreSelection(report)
        } else {
            resetSelection()
        }

        registerDrawListener()
        bindTouchListeners()

        // Called last, after data, renderers, scale and listeners are all in place.
        updateAxisLimits()
    }

    open fun applyReportScale(report: BarReportModel) {
        setScaleX(computeScaleX(report))
        // Sets the space before the first bar: 1 entry in landscape and 0.6 in portrait.
        barChartView.getXAxis().setSpaceMin(if (ViewUtils.isLandscape(context)) 1f else BASE_VISIBLE_ENTRIES)
    }

    private fun getLabelCount(): Int {
        return context.resources.getInteger(IntegerRes.axisLabelSize)
    }

    private fun computeScaleX(report: BarReportModel): Float {
        context.resources.getDimension(DimenIds.barSpacing)
        // In portrait a screen holds 4 bars, so the scale is series count / 4; for example, 10
        // series give 2.5. Landscape always uses 1.
        return if (!ViewUtils.isLandscape(context)) {
            report.seriesData.size / BARS_PER_SCREEN
        } else {
            1f
        }
    }

    private fun createFilter(category: Int, color: Int, label: String, checked: Boolean): BaseChartFilter {
        // Accessible chips show a pattern drawable and a 1-based category number. Plain chips show
        // the category colour and follow themeColors.
        return if (accessibilityEnabled) {
            AccessibleChipBarFilter(
                context,
                DrawableIds.filterPattern,
                category,
                label,
                checked,
                isDarkTheme
            )
        } else {
            ChipFilter(context, color, label, checked, LayoutIds.iconRes, themeColors)
        }
    }

    private fun assignRenderers(report: BarReportModel) {
        // Each chart gets its own renderer. The pattern renderer receives themeColors.value, which
        // LiveData leaves null until a value is set. The gradient renderer's last flag is true
        // only for the main chart, not the viewer.
        for (chart in getCharts()) {
            val barRenderer =
                if (accessibilityEnabled) {
                    val drawableFactory = ChartDrawableFactory(context, isDarkTheme = isDarkTheme)
                    PatternBarRenderer(context, themeColors.value, drawableFactory, chart, chart.getAnimator(), chart.viewPortHandler)
                } else {
                    GradientBarRenderer(context, chart, chart.getAnimator(), chart.viewPortHandler, chart !is BarChartViewerView)
                }
            chart.renderer = barRenderer
        }
    }

    /**
     * Axis text uses the negative-button colour and lines use the divider colour. The viewer
     * background is the dialog background passed through ColorUtils.withAlpha with 70f.
     */
    private fun applyThemeColors(colors: ThemeColors) {
        barChartView.getXAxis().setTextColor(colors.negativeButtonTextColor)
        barChartView.getXAxis().setAxisLineColor(colors.dividerColor)
        barChartView.getXAxis().setGridColor(colors.dividerColor)

        barChartView.getAxisLeft().setTextColor(colors.negativeButtonTextColor)
        barChartView.getAxisLeft().setAxisLineColor(colors.dividerColor)
        barChartView.getAxisLeft().setGridColor(colors.dividerColor)

        barChartViewer.setBackgroundColor(ColorUtils.withAlpha(colors.dialogBackgroundColor, 70f))
    }

    private class XLabelFormatter(labels: List<String>) : IndexAxisValueFormatter(labels)

    open fun setupYAxis(report: BarReportModel, yTitle: String, labels: List<String>) {
        val axis = barChartView.getAxis(YAxis.AxisDependency.LEFT)
        /**
         * The axis renderers are rebuilt on every theme emission so their colours follow the
         * theme; both use the left-axis transformer. Without a lifecycle owner, no renderer is
         * installed here.
         */
        binding.lifecycleOwner?.let { lifecycleOwner ->
            val observer = Observer<ThemeColors> { colors ->
                barChartView.setRendererLeftYAxis(
                    createYAxisRenderer(
                        context = context,
                        themeColors = colors,
                        yTitle = yTitle,
                        viewPortHandler = barChartView.viewPortHandler,
                        transformer = barChartView.getTransformer(YAxis.AxisDependency.LEFT),
                        axisLeft = axis,
                        titleMargin = 30f
                    )
                )
                barChartView.setXAxisRenderer(
                    createBarXAxisRendererByCount(
                        chart = barChartView,
                        context = context,
                        themeColors = colors,
                        viewPortHandler = barChartView.viewPortHandler,
                        transformer = barChartView.getTransformer(YAxis.AxisDependency.LEFT),
                        xAxis = barChartView.getXAxis(),
                        labels = labels
                    )
                )
            }
            axisObserver = observer
            themeColors.observe(lifecycleOwner, observer)
        }
    }

    override fun findSeriesEntry(entry: Entry?, high: Highlight?): DataSeriesEntry? {
        if (entry == null) return null
        // Only entries whose data payload is a BarDataSeriesEntry count; a null entry or any other
        // payload gives null, and the highlight is not used.
        return if (entry.getData() != null && entry.getData() is BarDataSeriesEntry) entry.getData() as BarDataSeriesEntry else null
    }

    open fun updateCategoryData(barReport: BarReportModel, category: ChartCategory) {
        // For each chart, the category's colour is first removed from its first data set, then the
        // data is rebuilt from the report and chartCategories, with the sparkline flag chosen by
        // chart type.
        for (chart in getCharts()) {
            removeCategoryFromChart(chart, category)

            chart.data = createBarData(barReport, isSparkline = chart is BarChartViewerView)
            chart.invalidate()
        }
    }

    open fun setupResetButton(report: BarReportModel) {
        // Reset returns both charts to the unzoomed state, reapplies the report scale, resyncs the
        // gesture handler and then hides the reset container.
        binding.resetZoomButton.setOnClickListener { _ ->
            barChartView.fitScreen()
            applyReportScale(report)
            barChartViewer.fitScreen()
            updateGestureScale()
            binding.resetZoomContainer.visibility = View.GONE
        }
    }

    open fun setupValueSelectionListener(report: BarReportModel) {
        barChartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                resetSelection()
            }

            override fun onValueSelected(e: Entry?, highlight: Highlight?) {
                // Entries without a DataSeriesEntry payload are ignored, so the header and stored
                // selection stay as they were.
                if (e != null && e.getData() is DataSeriesEntry) {
                    setControlsVisible(true)
                    onValueSelected(report, e, highlight)
                }
            }
        })
    }

    open fun onValueSelected(report: BarReportModel, e: Entry, highlight: Highlight?) {
        // The header is updated first. Then markers are turned on for both charts and the viewer
        // mirrors the highlight. The point is stored so a later render can restore it, and only
        // then is onEntrySelected called.
        val dataSeriesEntry = e.getData() as DataSeriesEntry
        updateSelectedInfo(report, dataSeriesEntry)

        barChartView.setDrawMarkers(true)

        barChartViewer.setDrawMarkers(true)
        barChartViewer.highlightValue(highlight)
        selectedEntry = ChartSelectedPoint(e, highlight)
        onEntrySelected(e, highlight)
    }

    open fun restoreSelection(report: BarReportModel) {
        if (selectedEntry == null) return
        val point = selectedEntry
        // Returns early when there is no stored entry or highlight. Otherwise both charts are
        // highlighted by the entry's x value and the stored data-set index.
        val entry = point?.entry ?: return
        val highlight = point?.h ?: return
        val dataSet = highlight.getDataSetIndex()
        barChartView.highlightValue(entry.getX(), dataSet, -1)

        barChartViewer.highlightValue(entry.getX(), dataSet, -1)

        if (selectedEntry != null) {
            setControlsVisible(true)
            val dataSeriesEntry = selectedEntry?.entry?.getData() as DataSeriesEntry
            updateSelectedInfo(report, dataSeriesEntry)
        }
    }

    open fun updateGestureScale() {
        // Uses a quarter of the viewer's x range, so a range of 12 gives 3. It is passed to the
        // gesture handler as the x scale, together with the main chart's current scaleY and a null
        // event.
        val spaceForBar = barChartViewer.getXAxis().mAxisRange / 4f
        barChartGestureListener.onChartScale(null, spaceForBar, barChartView.scaleY)
    }

    fun registerDrawListener() {
        val listener = ViewTreeObserver.OnDrawListener {
            // Runs on every draw of the main chart's view tree. In landscape it returns here
            // before the pending scales are cleared, so they stay stored until a portrait draw.
            if (ViewUtils.isLandscape(context)) return@OnDrawListener

            // The sparkline translation is clamped to the width of the main chart's content area.
            barChartViewer
                .sparklineHelper
                .clampTransition(barChartView.getViewPortHandler().contentRect.width())
            val sparklineScale = sparklineScaleX
            if (sparklineScale != null) {
                val sparkline = sparklineScale.toFloat()
                val mainChartScaleX = scaleX
                if (mainChartScaleX != null) {
                    val spaceForBar = mainChartScaleX.toFloat()

                    barChartView.setBarScaleX(spaceForBar)
                    // A stored sparkline scale of 0 is replaced by 1 before it reaches the zoom
                    // listener.
                    if (sparkline == 0.0f) {
                        barChartViewer
                            .sparklineHelper
                            .zoomListener
                            ?.onZoomChanged(1f, spaceForBar)
                    } else {
                        barChartViewer
                            .sparklineHelper
                            .zoomListener
                            ?.onZoomChanged(sparkline, spaceForBar)
                    }

                    // The viewer syncs only after the main scale and the sparkline zoom have both
                    // been set.
                    barChartViewer.syncWithChart(barChartView)
                }
            }

            // Pending scales are applied only once
            scaleX = null
            sparklineScaleX = null
        }
        drawListener = listener
        barChartView.viewTreeObserver.addOnDrawListener(listener)
    }

    override fun release() {
        // The base release runs first, then both theme observers and the draw listener are
        // removed.
        super.release()
        themeObserver?.let { themeColors.removeObserver(it) }
        axisObserver?.let { themeColors.removeObserver(it) }
        drawListener?.let { barChartView.viewTreeObserver.removeOnDrawListener(it) }
    }

    fun resetSelection() {
        // The order is: highlights cleared, markers off on both charts, header empty state, then
        // the stored point is dropped and the listener is told null.
        clearHighlighting()

        barChartView.setDrawMarkers(false)
        barChartViewer.setDrawMarkers(false)

        showEmptyState()
        clearSelection()
    }

    fun clearHighlighting() {
        barChartView.highlightValue(null)
        barChartViewer.highlightValue(null)
    }

    private fun clearSelection() {
        selectedEntry = null
        listener.onPointSelected(null, null)
    }

    open fun createBarData(report: BarReportModel, isSparkline: Boolean): BarData {
        // The bar colours and categories are read once per build; null categories become an empty
        // list. The cast assumes the provider returns bar data sets.
        val actualBarColor = barColor
        val actualAlphaBarColor = alphaBarColor
        val safeCategories = chartCategories.orEmpty()
        val provider = BarEntryProvider(report, actualBarColor, actualAlphaBarColor, safeCategories)
        val entries = provider.buildEntries(isSparkline, accessibilityEnabled)

        return BarData(entries as List<IBarDataSet>)
    }

    fun addTooltipMarker(report: BarReportModel) {
        // Builds a tooltip marker bound to this report, the main chart and the theme colours, and
        // installs it through setMarkerView.
        val markerView = BarTooltipMarkerView(
            report,
            barChartView,
            context,
            ResourceIds.barTooltipLayout,
            themeColors
        )
        setMarkerView(markerView)
    }

    fun removeCategoryFromChart(chart: BarChart, category: ChartCategory) {
        // The category colour is parsed with barColor as the fallback. Every equal entry is
        // removed from the colour list of the chart's first data set.
        val categoryColor = ColorParser.parseColor(category.color, barColor)
        val data = getAccessibilityData(chart)
        data.colors.removeAll(data.colors.filter { it == categoryColor })
    }

    private fun getAccessibilityData(chart: BarChart): PatternedBarDataSet {
        val dataSets = (chart.data as BarData).dataSets
        // Requires at least one data set, or first() throws NoSuchElementException. The first data
        // set must be a PatternedBarDataSet, or the cast throws ClassCastException.
        return dataSets.first() as PatternedBarDataSet
    }

    fun setControlsVisible(isVisible: Boolean) {
        // Keeps the placeholder and the value view mutually exclusive: one is visible whenever the
        // other is gone.
        getPlaceholderView()?.visibility = if (isVisible) View.GONE else View.VISIBLE
        getValueView().visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setupCategoryFilters(barReport: BarReportModel) {
        val categories = barReport.getCategories()
        // Old chips are removed before the empty check, so an empty category list leaves no chips
        // at all.
        removeFilterViews()
        if (categories.isEmpty()) return

        categories.indices.forEach { index ->
            if (index >= categories.size) return

            val category = categories[index]

            // The initial state comes from the last stored category with the same dataSetIndex; a
            // category with no stored entry starts checked.
            val initialCheckedState = chartCategories?.findLastCategory(category.dataSetIndex)?.checked ?: true
            val filter = createFilter(
                category = index + 1,
                color = ColorUtils.getColorOrDefault(category.color, barColor),
                label = category.title.orEmpty(),
                checked = initialCheckedState
            )

            filter.setOnClickListener {
                // At click time, a category with no stored entry counts as unchecked, so the click
                // turns it on.
                val isChecked = chartCategories?.findLastCategory(category.dataSetIndex)?.checked ?: false
                val newState = !isChecked
                // The last checked category cannot be unchecked
                if (isChecked && (chartCategories?.filter { it.checked }?.size == 1)) {
                    return@setOnClickListener
                }
                // The listener is told first, then the chip state changes and both charts rebuild
                // their data.
                listener.setLineVisible(category, newState)
                filter.setIsChecked(newState)

                updateCategoryData(barReport, category)

                // If a category was just hidden and the header's x-value text contains its title,
                // the selection belonged to that category and is cleared; otherwise the highlights
                // are cleared and the stored point is highlighted again.
                if (isChecked && getXValueView().text.contains(category.title.orEmpty())) {
                    resetSelection()
                } else {
                    clearHighlighting()
                    restoreSelection(barReport)
                }
            }
            addFilterView(filter)
        }
    }

    fun getCharts(): List<BarChart> {
        // The main chart comes first and the viewer second; renderer and data updates loop over
        // both.
        return listOf(barChartView, barChartViewer)
    }

    companion object {
        /**
         * Used in computeScaleX: the portrait scale is the series count divided by this value.
         */
        private const val BARS_PER_SCREEN = 4f
        /**
         * Used as the portrait spaceMin value for the x axis.
         */
        private const val BASE_VISIBLE_ENTRIES = 0.6f
    }
}
