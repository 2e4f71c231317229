/*
 * Configures MPAndroidChart bar, line and pie charts for the visualization screens. Each setup
 * method installs data, renderers, axis offsets, value formatters and Y label counts. Companion
 * helpers add axis-title renderers, legends, markers, trend icons and pie center text. The setup
 * methods put data on the chart first, and later steps read it back through casts of chart.data,
 * so the marker, center-text and query helpers need data already on the chart. Accessibility mode
 * swaps in pattern bar, dashed line and donut renderers. Line data sets flagged isTarget are
 * handled as a total line: accent colored, not highlightable and kept out of dash patterns.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.Legend
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.zennetec.mobilesky.R
import app.chart3.LineDataWithAxes
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.utils.ColorParser
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.mobilesky.ui.now_data_visualization.Change.TrendDirection

import com.github.mikephil.charting.data.PieDataSet

import app.chart2.ChartFormatter
import app.chart.FieldType
import app.chart.NowValueFormatter
import app.chart.PieChartTouchListener
import app.chart.VisualizationUtils

import app.chart2.ChartDrawableFactory
import app.chart2.DashLineItem
import app.chart2.YAxisTitleRenderer
import app.chart2.getLabelColor
import app.chart2.createLegendOffsets
import chartsupport.maxYAxisLabelWidth
import app.chart2.configureLegend
import chartsupport.refreshYAxisLabels

import com.zennetec.mobilesky.R.color as ChartColors
import com.zennetec.mobilesky.R.dimen as ChartDimens
import com.zennetec.mobilesky.R.layout as ChartLayouts

import app.model.ThemeColors

import com.zennetec.sdk.utils.AccessibilityUtils

import app.chart.render.BarChartXAxisRenderer
import renderer.ChartYAxisRenderer
import app.chart.render.DonutPieChartRenderer
import app.chart.render.HighlightBarChartRenderer
import app.chart.render.LineChartXAxisRenderer
import app.chart.render.PatternBarChartRenderer
import app.chart.render.PieSliceRenderer
import kotlin.math.roundToInt

/**
 * Holds no state of its own; every method works only on the chart and values passed in.
 */
object ChartHelper {

    /**
     * Applies the shared axis defaults, wraps the data sets in BarData, picks a renderer and
     * configures the axes. The Y label count is computed from chart.yMax after the data is set
     * here, so that step depends on the data placed above.
     */
    fun setupBarChart(
        chart: BarChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean?,
        format: Format?,
        isAccessibilityEnabled: Boolean = false,
        setCustomRenderer: Boolean = false,
        fieldType: FieldType? = FieldType.Numeric,
        maxYLabelCount: Int = Int.MAX_VALUE,
        forceYLabelsCount: Boolean = false,
        drawValue: Boolean = true,
    ) {
        applyAxisDefaults(chart, themeColors)

        if (dataSets != null) {
            (dataSets as List<BarDataSet>).forEach { dataSet ->
                if (context != null) {
                    dataSet.setHighLightColor(context.getColor(ChartColors.color_gray_900))
                }
            }
            val barData = BarData(dataSets as List<IBarDataSet>)
            // With zero or one entry in the first set, the bar is narrowed to a third of an x unit
            // instead of the library's wider default.
            if (barData.dataSets.isNotEmpty() && (barData.dataSets[0] as IBarDataSet).entryCount <= 1) {
                barData.barWidth = 0.33f
            }
            barData.setDrawValues(drawValue)
            chart.data = barData
        }

        // Accessibility takes priority over setCustomRenderer; with both false the chart keeps
        // whatever renderer it already has.
        if (isAccessibilityEnabled) {
            setThemedBarRenderer(chart, context, themeColors, isDarkTheme)
        } else if (setCustomRenderer) {
            setDefaultBarRenderer(chart, context)
        }

        // The axis is pinned to start at 0 whatever the data minimum is.
        chart.axisLeft.setAxisMinimum(0f)
        chart.axisRight.setEnabled(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setGranularityEnabled(true)
        chart.legend.setEnabled(false)
        chart.setDrawBorders(false)
        chart.description.setText("")
        chart.setPinchZoom(false)
        chart.setDrawMarkers(true)
        chart.xAxis.setGranularity(1f)
        chart.axisLeft.setValueFormatter(BarAxisFormatter(context, fieldType, format))

        // Setting the number of labels for the Y-axis
        chart.axisLeft?.let { yAxis ->
            if (chart.barData != null) {
                // Example: yMax 3.4 rounds to 3, and with maxYLabelCount 5 the count is 3 and is
                // not forced. yMax 0.2 rounds to 0 and is raised to 1; being under 2, that count
                // is forced. Forcing makes the library draw exactly that many evenly spaced labels
                // instead of choosing rounder steps.
                val maxIntValue = chart.yMax.roundToInt().coerceAtLeast(1)
                val count = minOf(maxIntValue, maxYLabelCount)
                chart.axisLeft.setLabelCount(count, forceYLabelsCount || count < 2)
                refreshYAxisLabels(chart)
            }
            // Theme colors override the grid and label colors; without a theme the axis keeps its
            // current ones.
            yAxis.setGridColor(themeColors?.themeColorLowerAlt ?: yAxis.getGridColor())
            yAxis.setTextColor(themeColors?.negativeButtonTextColor ?: yAxis.getTextColor())
        }
    }

    /**
     * Styles the data sets, installs LineDataWithAxes only if the chart has no data yet, then
     * configures axes and gestures. Later steps cast chart.data to LineDataWithAxes, so any data
     * already on the chart must be of that type.
     */
    fun setupLineChart(
        chart: LineChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        formatter: NowValueFormatter?,
        themeColors: ThemeColors?,
        isAccessibilityEnabled: Boolean,
        fieldType: FieldType?,
        xValueMapToTime: Map<Float, String>?,
        xValues: List<String>?,
        maxYLabelCount: Int = Int.MAX_VALUE,
        xAxisLabelCount: Int = 5,
    ) {
        applyAxisDefaults(chart, themeColors)
        chart.xAxis.setDrawGridLines(false)
        var hasMultiPoints = false

        // Styling runs only with a context; without one the sets keep their own colors, widths and
        // modes. No gradient is applied from here, because the single-set gradient option stays at
        // its default of false.
        if (context != null && dataSets != null) {
            styleDataSets(
                dataSets as List<LineDataSet>, context, createLegendOffsets(context), themeColors, isAccessibilityEnabled
            )
        }
        if (dataSets != null) {
            // Single-point data turns off tap and drag highlighting and both scale axes below.
            hasMultiPoints = hasMultipleEntries(dataSets as List<LineDataSet>)
            if (chart.data == null) chart.data = LineDataWithAxes(dataSets as List<LineDataSet>)
        }

        // Defaults to 5 labels; setupLineLabels sets 25, so whichever of the two runs later
        // decides the count.
        chart.xAxis.setLabelCount(xAxisLabelCount)
        if (xValues != null) {
            // Labels come from xValueMapToTime when it holds the exact x value, otherwise from
            // xValues by index.
            chart.xAxis.setValueFormatter(MappedLabelFormatter(xValues, xValueMapToTime))
        }
        val rightYAxis = chart.axisRight
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.setHighlightPerDragEnabled(hasMultiPoints)
        chart.setHighlightPerTapEnabled(hasMultiPoints)
        chart.setScaleYEnabled(hasMultiPoints)
        chart.setScaleXEnabled(hasMultiPoints)
        context?.resources?.getFloat(ChartDimens.x_axis_y_offset)?.let { chart.xAxis.setYOffset(it) }
        chart.axisRight.setEnabled(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawGridLines(false)

        chart.axisLeft.setGranularityEnabled(true)
        chart.xAxis.setDrawAxisLine(true)
        chart.legend.setEnabled(false)
        chart.setDrawBorders(false)
        chart.description.setText("")
        rightYAxis.setEnabled(false)

        // Pads half an x unit on each side so the first and last points sit inside the plot; e.g.
        // xMin 0 and xMax 6 give an axis from -0.5 to 6.5.
        chart.xAxis.setAxisMinimum((chart.data as LineData).xMin - 0.5f)
        chart.xAxis.setAxisMaximum((chart.data as LineData).xMax + 0.5f)

        val lineDataSets = (chart.data as LineDataWithAxes).getLineDataSets()

        // Non-bezier data starts at min(yMin, 0): yMin 3 gives 0 and yMin -4 gives -4. The second
        // clause keeps that floor in accessibility mode with a target set, where styleDataSets
        // switches the other sets to cubic bezier curves. In every other bezier case the library's
        // automatic minimum stays.
        val needDefaultMin = !(chart.data as LineDataWithAxes).getLineDataSets().any(::isBezierDataSet) ||
                (isAccessibilityEnabled && hasDashedDataSet(lineDataSets))
        if (needDefaultMin) {
            chart.axisLeft.setAxisMinimum((chart.data as LineData).yMin.coerceAtMost(0f))
        }

        chart.axisLeft?.let { yAxis ->
            yAxis.setValueFormatter(LineAxisFormatter(context, fieldType, formatter))
            yAxis.setDrawZeroLine(true)
            // The count comes from the rounded yMax, capped by maxYLabelCount; see
            // applyYLabelCount.
            applyYLabelCount(chart, chart.axisLeft, maxYLabelCount)
            refreshYAxisLabels(chart)
            yAxis.setGridColor(themeColors?.themeColorLowerAlt ?: yAxis.getGridColor())
            yAxis.setTextColor(themeColors?.negativeButtonTextColor ?: yAxis.getTextColor())
        }

    }

    /**
     * Applies slice spacing and selection shift to each PieDataSet, but only the first data set
     * becomes the chart's PieData; later sets are configured and then not shown. Ends with
     * invalidate so the new setup is drawn.
     */
    fun setupPieChart(
        chart: PieChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean?,
        isAccessibilityEnabled: Boolean,
        isDrawHoleEnabled: Boolean?,
        sliceSpaceDp: Float,
    ) {

        dataSets.forEach { set ->
            (set as? PieDataSet)?.let { pieDataSet ->
                pieDataSet.setSliceSpace(sliceSpaceDp)
                // Highlighted slices are pushed 14 dp outward.
                pieDataSet.setSelectionShift(14f)
            }
        }

        (dataSets?.firstOrNull() as PieDataSet?)?.let {
            chart.data = PieData(it)
        }

        // Uses the donut renderer in accessibility mode and the plain slice renderer otherwise; a
        // null dark-theme flag counts as light.
        setPieRenderer(chart, isAccessibilityEnabled, themeColors, isDarkTheme ?: false)
        chart.setOnTouchListener(PieChartTouchListener(chart))

        // Values are shown as percentages of the total.
        chart.setUsePercentValues(true)
        chart.description.setEnabled(false)
        chart.setCenterText("")
        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.setDrawHoleEnabled(isDrawHoleEnabled ?: false)
        chart.setHoleColor(Color.TRANSPARENT)
        // The hole radius is a percentage of the pie radius, which fitCenterTextSize relies on.
        chart.setHoleRadius(chart.resources.getFloat(ChartDimens.pie_hole_radius))
        chart.setTransparentCircleRadius(0f)
        chart.setRotationEnabled(false)
        chart.setHighlightPerTapEnabled(true)
        chart.legend.setEnabled(false)
        // Starts drawing at -90 degrees, the same position as 270.
        chart.setRotationAngle(-90f)
        // Entry labels are made transparent, so they stay hidden even though their size and
        // typeface are still set below.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        context?.let {
            chart.setEntryLabelTextSize(chart.resources.getDimension(ChartDimens.pie_entry_label_text_size))
            chart.setEntryLabelTypeface(ResourcesCompat.getFont(it, R.font.roboto))
        }
        chart.invalidate()
    }

    /**
     * Installs the custom left Y axis renderer with its title turned off, plus a
     * LineChartXAxisRenderer. Nothing happens without a context, and the renderer is built from
     * chart.context rather than the passed context.
     */
    fun setupLineLabels(
        chart: LineChart,
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        chartBaseLeftOffset: Float = 0f,
    ) {

        context?.let { ctx ->
            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val renderer = createYAxisRenderer(
                chart, chart.context, themeColors, yTitle, chart.viewPortHandler, transformer,
                chart.axisLeft, chartBaseLeftOffset
            )
            renderer.setDrawAxisTitle(false)
            chart.setRendererLeftYAxis(renderer)
            chart.xAxis.setGranularity(1f)
            // Replaces the x label count that setupLineChart sets.
            chart.xAxis.setLabelCount(25)
            chart.setXAxisRenderer(LineChartXAxisRenderer(chart))
        }

    }

    /**
     * Shows a tinted icon for trends that have a drawable. Otherwise it hides the icon and clears
     * its drawable, so a reused view shows no earlier image.
     */
    fun bindTrendIcon(
        trend: TrendDirection,
        trendIcon: ImageView,
        context: Context,
        changeColor: Int,
        useAppiumContentDescription: Boolean,
    ) {

        val res = context.resources

        trend.drawableRes?.let {
            trendIcon.setImageResource(it)
            trendIcon.imageTintList = ColorStateList.valueOf(changeColor)
            trendIcon.visibility = View.VISIBLE
        } ?: run {
            trendIcon.visibility = View.GONE
            trendIcon.setImageDrawable(null)
        }
        // The content description is set only when the flag is on; when it is off, any existing
        // description stays. The when covers every TrendDirection, so a new value needs a branch
        // here.
        if (useAppiumContentDescription) {
            trendIcon.contentDescription = when (trend) {
                TrendDirection.UP -> res.getString(R.string.single_score_trend_up)
                TrendDirection.DOWN -> res.getString(R.string.single_score_trend_down)
                TrendDirection.STEADY -> res.getString(R.string.single_score_trend_steady)
            }
        }
    }

    /**
     * Builds a custom legend. Each entry takes the title of its category and the category's parsed
     * color, falling back to defaultColor. It also takes the line width and dash effect of the
     * data set at the same index, so dashed series appear dashed in the legend.
     */
    fun setLegendEntries(
        chart: LineChart,
        categories: List<ChartCategory>,
        defaultColor: Int,
        dataSets: List<IDataSet<*>>
    ) {
        chart.configureLegend()

        // At most 30 categories get legend entries. A category with no matching data set at the
        // same index gets no entry.
        val legendEntryList = categories.take(30).mapIndexedNotNull { index, category ->
            val dataSet = dataSets.getOrNull(index) as LineDataSet?
            dataSet?.let {
                LegendEntry(
                    category.title, Legend.LegendForm.CIRCLE, 5f, it.lineWidth,
                    it.dashPathEffect, ColorParser.parseColor(category.color, defaultColor)
                )
            }
        }
        chart.legend.setCustom(legendEntryList)
    }

    /**
     * Installs a LineMarkerView carrying the colors derived from the chart data. chart.data must
     * be set first, and nothing happens without a context.
     */
    fun setMarkerView(
        chart: LineChart,
        context: Context?,
        isZenmeTixEnabled: Boolean,
        themeColors: ThemeColors?,
    ) {

        context?.let { ctx ->
            val lineColors = getLineColors(chart, ctx, isZenmeTixEnabled, themeColors)
            val markerView = LineMarkerView(
                ctx, ChartLayouts.line_marker_view, lineColors, isZenmeTixEnabled, themeColors
            )
            chart.marker = markerView
        }
    }

    /**
     * Sums every entry of every pie data set and formats the total; e.g. entries 2.5, 4 and 3.5
     * give 10.0 before formatting. A null field type is treated as numeric.
     */
    fun getCenterText(chart: PieChart, context: Context, format: Format?, fieldType: FieldType?): String {
        // All pie data sets
        val raw = (chart.data as PieData).dataSets

        val total = totalPieValue(raw)
        return VisualizationUtils.formatTotal(total, context, format, fieldType ?: FieldType.Numeric)

    }

    /**
     * Returns false when the data sets are not a list or no set has more than one entry.
     */
    fun hasMultiPointLineData(chart: LineChart): Boolean {
        val dataSets = (chart.data as LineData).dataSets as? List<LineDataSet>
        return dataSets?.let { hasMultipleEntries(it) } ?: false
    }

    /**
     * True when any bar data set is stacked; chart.data must be BarData.
     */
    fun hasStackedBars(chart: BarChart): Boolean =
        (chart.data as BarData).dataSets.any { it.isStacked }


    /**
     * Sets the highlight color and line width on every set, then handles target sets separately.
     * Target sets lose highlighting; with a theme, they also take the accent color and the total
     * line width and use up the first remaining dash pattern. In accessibility mode with any
     * target set, the other sets become cubic bezier curves, and dash patterns are then assigned
     * from what remains of the pattern list.
     */
    private fun styleDataSets(
        dataSets: List<LineDataSet>,
        context: Context,
        patterns: List<DashLineItem>,
        chartStyle: ThemeColors?,
        isAccessibilityEnabled: Boolean = false,
        allowGradientForSingleDataSet: Boolean = false
    ) {
        // Works on a copy, so removing one pattern per themed target set leaves the caller's list
        // untouched.
        val renderPatterns = patterns.toMutableList()
        val hasDashedDataSet = hasDashedDataSet(dataSets)

        for (dataSet in dataSets) {
            // Fills with a gradient only when the option is on and there is exactly one set.
            if (allowGradientForSingleDataSet && dataSets.size == 1) {
                val gradientDrawable = createGradientDrawable(context, dataSet.color, isAccessibilityEnabled, chartStyle)
                dataSet.setFillDrawable(gradientDrawable)
                dataSet.setDrawFilled(true)
            }

            val primaryFgColor = context.getColor(ChartColors.color_gray_900)
            dataSet.setHighLightColor(primaryFgColor)
            dataSet.setLineWidth(context.resources.getFloat(ChartDimens.line_width))

            // hasDashedDataSet and applyDashPatterns require every set to be an
            // IndexedLineDataSet; this check alone uses a safe cast.
            val isTotal = (dataSet as? BaseChartDataBuilder.IndexedLineDataSet)?.isTarget == true
            if (isTotal) {
                dataSet.setHighlightEnabled(false)
                if (chartStyle != null) {
                    val totalColor = chartStyle.accentColor
                    renderPatterns.removeAt(0)
                    dataSet.setColor(totalColor)
                    dataSet.setLineWidth(context.resources.getFloat(ChartDimens.total_line_width))
                }
                // Target sets skip the bezier switch below and are later left out of dash
                // patterns.
                continue
            }
            if (hasDashedDataSet && isAccessibilityEnabled) {
                // A very low cubic intensity keeps the curve close to straight segments.
                dataSet.setCubicIntensity(0.01f)
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            }
        }
        // Runs after the loop so renderPatterns has already lost one pattern per themed target
        // set.
        if (isAccessibilityEnabled) applyDashPatterns(dataSets, context, chartStyle, true, renderPatterns)
    }

    /**
     * Returns the chart data's colors unchanged. When isZenmeTixEnabled is set, it instead returns
     * the same number of entries, each set to the theme accent color or, without a theme, the
     * accent resource.
     */
    private fun getLineColors(
        chart: LineChart,
        context: Context,
        isZenmeTixEnabled: Boolean,
        chartStyle: ThemeColors?,
    ): List<Int> {

        return (chart.data as LineData).colors.map {
            if (isZenmeTixEnabled) {
                chartStyle?.accentColor ?: ViewUtils.getColor(context, ChartColors.accent_color)
            } else it
        }
    }

    /**
     * Builds the shared left Y axis renderer from resource text sizes, the maximum label width and
     * the theme's label and title colors; title drawing starts off.
     */
    private fun createYAxisRenderer(
        chart: Chart<*>,
        context: Context,
        chartStyle: ThemeColors,
        yTitle: String,
        viewPortHandler: ViewPortHandler,
        transformer: Transformer,
        axis: YAxis,
        chartBaseLeftOffset: Float,
    ): YAxisTitleRenderer = ChartYAxisRenderer(
        chart, viewPortHandler, axis, transformer,
        context.resources.getDimension(ChartDimens.axis_label_text_size),
        maxYAxisLabelWidth(context), yTitle,
        getLabelColor(chartStyle),
        context.resources.getDimension(ChartDimens.axis_title_text_size),
        chartStyle.yAxisTitleColor, chartBaseLeftOffset
    ).apply { setDrawAxisTitle(false) }

    /**
     * Makes a two-stop vertical gradient from the chart color at alpha 80 at the top to alpha 10
     * at the bottom, out of 255.
     */
    private fun createGradientDrawable(
        context: Context,
        baseColor: Int?,
        isDynamicZenmeTixEnabled: Boolean,
        chartStyle: ThemeColors?,
    ): GradientDrawable {

        val mainColor = VisualizationUtils.getChartColor(
            context,
            baseColor,
            isDynamicZenmeTixEnabled,
            chartStyle
        )
        val gradientColors = intArrayOf(
            ColorUtils.setAlphaComponent(mainColor, 80),
            ColorUtils.setAlphaComponent(mainColor, 10)
        )
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
    }

    /**
     * Adds up all entry values of all sets as doubles; an empty list gives 0.0.
     */
    private fun totalPieValue(entries: List<IPieDataSet>): Double = entries.sumOf { sumEntryValues(it as PieDataSet) }

    private fun sumEntryValues(entry: PieDataSet): Double {
        val entries = entry.entries
        return entries.sumOf { it.value.toDouble() }
    }

    /**
     * Gets text size and radius of pie chart and calculates the correct text size which fits the center of the pie chart.
     */
    fun fitCenterTextSize(
        chart: PieChart,
        context: Context?,
        fontSize: Float? = null,
    ): Float {

        // Sizes are pixel dimensions from resources. Without a context, the padding is 0 and the
        // base size is 10 unless fontSize is given.
        val padding = context?.resources?.getDimension(ChartDimens.pie_center_text_padding) ?: 0f
        val baseSp = fontSize
            ?: context?.resources?.getDimension(ChartDimens.pie_center_text_size)
            ?: 10f

        // Only tablets are fitted; phones and a null context get the base size unchanged.
        if (context == null || !AccessibilityUtils.isTablet(context)) {
            return baseSp
        }

        // holeRadius is a percentage, so e.g. a pie radius of 200 px with holeRadius 50 gives 100
        // px.
        val holeRadius = chart.radius * chart.holeRadius / 100f
        val paint = Paint().apply {

            textSize = baseSp
            typeface = context?.let {
                ResourcesCompat.getFont(it, R.font.roboto)
            }
        }
        val bounds = Rect()
        // Measures the fixed sample text "00.00" rather than the real center text.
        val sample = "00.00"

        paint.getTextBounds(sample, 0, sample.length, bounds)

        var finalTextSize = baseSp
        var textWidth = bounds.width() - padding

        // Shrinks the size by 1 px per step until the sample's width minus padding fits within the
        // hole radius.
        while (textWidth > holeRadius) {
            finalTextSize += -1f
            paint.textSize = finalTextSize
            paint.getTextBounds(sample, 0, sample.length, bounds)
            textWidth = bounds.width() - padding
        }

        return finalTextSize
    }

    /**
     * Shared defaults for bar and line charts: Roboto x labels, the theme text color, and grid
     * width and offsets from resources.
     */
    fun applyAxisDefaults(chart: BarLineChartBase<*>, themeColors: ThemeColors?) {
        chart.xAxis.setTypeface(Typeface.create("roboto", Typeface.NORMAL))
        themeColors?.let { chart.xAxis.setTextColor(it.negativeButtonTextColor) }

        // The library raises each viewport offset to at least minOffset. Setting it to the most
        // negative float removes that floor, so the negative extra left offset below can take
        // effect.
        chart.minOffset = -Float.MAX_VALUE
        // Extra offsets are in dp while getDimension returns pixels, hence the conversion.
        chart.setExtraTopOffset(Utils.convertPixelsToDp(chart.resources.getDimension(ChartDimens.chart_extra_top_offset)))

        chart.axisLeft?.let { axis ->
            axis.setGridLineWidth(chart.context?.resources?.getFloat(ChartDimens.axis_left_spacing) ?: 0f)
        }
        chart.context?.resources?.let { resources ->
            val offset = resources.getFloat(ChartDimens.y_axis_x_offset)
            // The spacing given to the Y labels is taken back from the chart's left edge by an
            // equal negative extra offset.
            chart.axisLeft.setXOffset(offset)
            chart.setExtraLeftOffset(-offset)
        }
        chart.context?.resources?.let { resources ->
            val offset = resources.getFloat(ChartDimens.x_axis_y_offset)
            // The same resource value spaces the x labels from the axis and reserves equal room at
            // the bottom.
            chart.xAxis.setYOffset(offset)
            chart.setExtraBottomOffset(offset)
        }
    }

    /**
     * Caps the label count at maxLabelCount; otherwise it uses the rounded yMax and forces the
     * count when it is below 2. For example, yMax 12.6 with a cap of 5 gives 5 labels unforced,
     * and yMax 1.2 gives 1 label forced. Unlike the bar setup there is no floor of 1, so a yMax
     * under 0.5 passes 0.
     */
    private fun applyYLabelCount(chart: LineChart, axisLeft: YAxis?, maxLabelCount: Int) {
        val maxYInt = chart.yMax.roundToInt()
        val count = minOf(maxYInt, maxLabelCount)

        when {
            maxYInt > count -> axisLeft?.setLabelCount(count, false)
            else -> axisLeft?.setLabelCount(maxYInt, maxYInt < 2)
        }
    }

    /**
     * Installs the pattern bar renderer with a drawable factory for the given theme. A null dark
     * flag counts as light, and a null context leaves the renderer unchanged.
     */
    private fun setThemedBarRenderer(
        chart: BarChart,
        context: Context?,
        chartStyle: ThemeColors?,
        isDarkMode: Boolean?
    ) {
        context?.let {
            val drawableFactory = ChartDrawableFactory(it, isDarkTheme = isDarkMode ?: false)
            val barChartRenderer = PatternBarChartRenderer(
                it,
                chartStyle,
                drawableFactory,
                chart,
                chart.animator,
                chart.viewPortHandler,
                3
            )
            chart.setRenderer(barChartRenderer)
        }
    }

    private fun setPieRenderer(
        chart: PieChart,
        isAccessibilityEnabled: Boolean,
        chartStyle: ThemeColors?,
        isDarkMode: Boolean
    ) {

        val renderer: PieChartRenderer = if (isAccessibilityEnabled) {
            val drawableFactory = ChartDrawableFactory(chart.context, isDarkTheme = isDarkMode)
            DonutPieChartRenderer(chart.context, chartStyle, drawableFactory, chart, chart.animator, chart.viewPortHandler)
        } else {
            PieSliceRenderer(chart, chart.animator, chart.viewPortHandler)
        }
        chart.setRenderer(renderer)
    }

    /**
     * Installs the left Y axis renderer and a BarChartXAxisRenderer that draws the given labels.
     * Both share the left axis transformer, so they map values to the same pixel positions;
     * nothing happens without a context.
     */
    fun setupBarLabels(
        chart: BarChart,
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        labels: List<String>,
        minLabelLength: Int? = null,
        chartBaseLeftOffset: Float = 0f
    ) {

        context?.let { ctx ->
            val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val yAxisRenderer = createYAxisRenderer(
                chart, ctx, themeColors, yTitle,
                chart.viewPortHandler, transformer,
                chart.axisLeft, chartBaseLeftOffset
            )
            chart.setRendererLeftYAxis(yAxisRenderer)

            chart.setXAxisRenderer(
                BarChartXAxisRenderer(
                    chart, ctx, themeColors, chart.viewPortHandler,
                    chart.xAxis, transformer, labels, minLabelLength
                )
            )

        }
    }

    /**
     * Used only when setCustomRenderer is true and accessibility is off; without a context the
     * existing renderer stays.
     */
    private fun setDefaultBarRenderer(chart: BarChart, context: Context?) {

        context?.let { ctx ->
            val barRenderer = HighlightBarChartRenderer(
                ctx,
                chart,
                chart.animator,
                chart.viewPortHandler, true, justifyContent = 3
            )
            chart.setRenderer(barRenderer)
        }
    }

    /**
     * Gives every non-target set the same chart color, so sets differ only by dash pattern and
     * line width. Patterns cycle through the list, and the width flips between the base and
     * alternate dimensions after each full cycle. With 2 patterns and 5 sets, sets 0-1 get
     * patterns 0-1 at base width, sets 2-3 at the alternate width, and set 4 gets pattern 0 at
     * base width again.
     */
    private fun applyDashPatterns(
        dataSets: List<LineDataSet>,
        context: Context,
        chartStyle: ThemeColors?,
        isDynamicZenmeTixEnable: Boolean,
        patterns: List<DashLineItem>,
    ) {

        val baseDashEffect = context.resources.getDimension(ChartDimens.pattern_line_width)
        val altDashEffect = context.resources.getDimension(ChartDimens.pattern_line_width_alt)
        var currentEffect = baseDashEffect
        var i = 0

        // Patterns are assigned in order over the non-total sets, so the total set is never
        // patterned.
        val nonBezierSets = dataSets.filter { !(it as BaseChartDataBuilder.IndexedLineDataSet).isTarget }
        nonBezierSets.indices.forEach { index ->
            val dataSet = nonBezierSets[index]
            dataSet.setColor(
                VisualizationUtils.getChartColor(
                    context,
                    ChartColors.accent_color,
                    isDynamicZenmeTixEnable,
                    chartStyle
                )
            )
            // The pattern list must hold at least one entry whenever a non-target set exists.
            val pattern = patterns[i]
            dataSet.enableDashedLine(pattern.width, pattern.space, 0f)
            dataSet.setLineWidth(currentEffect)
            if (++i == patterns.size) {
                currentEffect = if (currentEffect == baseDashEffect) altDashEffect else baseDashEffect
                i = 0
            }
        }
    }

    /**
     * True when any set has isTarget set; every set must be an IndexedLineDataSet for the cast.
     */
    fun hasDashedDataSet(dataSets: List<LineDataSet>): Boolean {
        return dataSets.any { (it as BaseChartDataBuilder.IndexedLineDataSet).isTarget }
    }

    /** True when any line data set of [chart] is drawn as a bezier curve. */
    fun isBezierDataSet(chart: LineChart): Boolean =
        chart.data?.dataSets?.any { it is LineDataSet && isBezierDataSet(it) } == true

    /**
     * Both horizontal and cubic bezier modes count; linear and stepped modes do not.
     */
    private fun isBezierDataSet(dataSet: LineDataSet): Boolean =
        dataSet.mode == LineDataSet.Mode.HORIZONTAL_BEZIER ||
                dataSet.mode == LineDataSet.Mode.CUBIC_BEZIER

    /**
     * Null sets and null entry lists count as zero entries.
     */
    private fun hasMultipleEntries(dataSets: List<LineDataSet?>): Boolean {
        return dataSets.any { it?.entries?.size ?: 0 > 1 }
    }
}
