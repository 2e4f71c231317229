/*
 * Collects MPAndroidChart helpers. They pick series colors from the theme or from report
 * configuration, build x- and y-axis renderers, lay out legends, turn report models into chart
 * entries, and look up entries, visibility and zoom on line and bar charts. Every renderer factory
 * takes its axis text size and label color from getAxisTextSize and getLabelColor, so all axes
 * draw alike. Each legend builder calls configureLegend first, which clears earlier custom entries
 * before setCustom installs the new list. Line-chart lookups go through getDataSets, which yields
 * an empty list when the chart has no data.
 */
package app.chart2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import app.chart.bar.BarChartXAxisRenderer
import app.chart.bar.BarXAxisRenderer
import app.chart.bar.RotatedAxisTitleRenderer
import app.chart.bar.RotatedBarXAxisRenderer
import app.chart.donut.AmountLabeledForm
import app.chart3.AxisLabelRenderer
import app.model.ThemeColors
import app.resources2.ColorIds
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.ColorParser
import com.zennetec.sdk.utils.ViewUtils

/**
 * Axis labels reuse the theme's negative-button text color, so changing that theme color recolors
 * every axis built by these helpers.
 */
internal fun getLabelColor(themeColors: ThemeColors): Int = themeColors.negativeButtonTextColor

/**
 * getDimension returns the resource value in pixels as a float, already scaled for the device
 * density.
 */
internal fun getAxisTextSize(context: Context): Float = context.resources.getDimension(ResourceIdTable.axisLabelTextSize)

/**
 * Picks a single color for the whole report, used by createSeriesGradient for its fill.
 */
internal fun TimeSeriesReportModel.resolveSeriesColor(
    context: Context,
    zenmeTixEnabled: Boolean,
    themeColors: ThemeColors?,
): Int {
    // With zenmeTixEnabled the report's own configuration is ignored. The theme's zenmeTixColor is
    // used, and the accessible chart color covers a null themeColors or a null zenmeTixColor.
    if (zenmeTixEnabled) {
        return themeColors?.zenmeTixColor ?: ViewUtils.getColor(context, ColorIds.chartAccessibleColor)
    }

    // Only the first entry of seriesConfig is read. An empty map hands a null color to the parser,
    // together with the default chart color as fallback.
    val config = seriesConfig.values.firstOrNull()
    return ColorParser.parseColor(config?.color, ViewUtils.getColor(context, ColorIds.chartDefaultColor))
}

/**
 * Same parsing and fallback as the series helpers, for one color string given directly.
 */
internal fun resolveColor(
    context: Context,
    color: String,
): Int = ColorParser.parseColor(color, ViewUtils.getColor(context, ColorIds.chartDefaultColor))

/**
 * Yields one color per element of getColors(), in the same order. With accessibility on, every
 * element gets the same accessible color, whatever the configured string was.
 */
internal fun TimeSeriesReportModel.colorsForSeries(
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?,
): List<Int> =
    getColors().map { c ->
        if (isAccessibilityEnable) {
            themeColors?.zenmeTixColor ?: ViewUtils.getColor(context, ColorIds.chartAccessibleColor)
        } else {
            ColorParser.parseColor(c, ViewUtils.getColor(context, ColorIds.chartDefaultColor))
        }
    }

/**
 * Shares text size and label color with the other axis factories so x-axis labels match the
 * y-axis.
 */
internal fun createXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer = AxisLabelRenderer(
    context,
    viewPortHandler,
    xAxis,
    transformer,
    getAxisTextSize(context),
    getLabelColor(themeColors),
)

/**
 * Changes only the given paint. Centered alignment makes the x passed to drawText the label's
 * horizontal midpoint.
 */
internal fun XAxisRenderer.styleAxisLabelPaint(
    context: Context,
    themeColors: ThemeColors,
    axisLabelPaint: Paint,
) {
    axisLabelPaint.textSize = getAxisTextSize(context)
    axisLabelPaint.color = getLabelColor(themeColors)
    axisLabelPaint.textAlign = Paint.Align.CENTER
}

/**
 * minLabelLength defaults to null and is passed to BarXAxisRenderer unchanged.
 */
internal fun createBarXAxisRenderer(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
    minLabelLength: Int? = null,
): XAxisRenderer {
    return BarXAxisRenderer(
        chart,
        context,
        themeColors,
        viewPortHandler,
        xAxis,
        transformer,
        labels,
        minLabelLength,
    )
}

// More than five labels switch to the rotated renderer.
internal fun createBarXAxisRendererByCount(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
): XAxisRenderer =
    if (labels.size > 5) {
        // Example: seven labels choose this rotated renderer, while exactly five stay with
        // BarChartXAxisRenderer below.
        RotatedBarXAxisRenderer(
            chart,
            context,
            themeColors,
            viewPortHandler,
            xAxis,
            transformer,
            labels,
        )
    } else {
        BarChartXAxisRenderer(
            chart,
            context,
            themeColors,
            viewPortHandler,
            xAxis,
            transformer,
            labels,
        )
    }

/**
 * The background defaults to white. Title width and title text size are separate resources from
 * the axis label text size.
 */
internal fun createYAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    backgroundColor: Int = Color.WHITE,
    titleMargin: Float = 0f,
): RotatedAxisTitleRenderer = RotatedAxisTitleRenderer(
    viewPortHandler,
    axisLeft,
    transformer,
    context.resources.getDimension(ResourceIdTable.axisTitleWidth),
    getAxisTextSize(context),
    yTitle,
    getLabelColor(themeColors),
    context.resources.getDimension(ResourceIdTable.axisTitleTextSize),
    backgroundColor,
    titleMargin,
)

/**
 * lineIndex must lie within getDataSets(), and that set must be a LineDataSet, or the index lookup
 * or the cast throws.
 */
internal fun LineChart.toggleDataSetVisibility(
    entry: Entry?,
    lineIndex: Int,
) {
    val dataSet = getDataSets()[lineIndex] as LineDataSet
    dataSet.isVisible = !dataSet.isVisible

    if (entry != null) {
        val seriesEntry = entry.data as? DataSeriesEntry

        // Markers are switched off only when the highlighted entry belongs to the line just
        // hidden. Showing the line again does not switch markers back on.
        if (seriesEntry?.dataSetIndex == lineIndex && !dataSet.isVisible) {
            setDrawMarkers(false)
        }
    }
    // Data and chart are both notified before invalidate, so ranges are recomputed for the new
    // visibility before the redraw.
    data.notifyDataChanged()
    notifyDataSetChanged()
    invalidate()
}

/**
 * Example: maxY 3 with maxLabelsCount 5 asks for 3 labels without forcing. maxY 1 asks for exactly
 * one label, forced, because the count is below 2.
 */
internal fun setYAxisLabelCount(
    axisLeft: YAxis,
    maxY: Int,
    maxLabelsCount: Int,
) {
    val labelCount = minOf(maxY, maxLabelsCount)
    axisLeft.setLabelCount(labelCount, labelCount < 2)
}

/**
 * Puts circular legend forms outside the plot, stacked vertically on the right edge with word
 * wrap. resetCustom drops entries set by an earlier call.
 */
internal fun Chart<*>.configureLegend() {
    legend.apply {
        form = Legend.LegendForm.CIRCLE
        verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        orientation = Legend.LegendOrientation.VERTICAL
        setDrawInside(false)
        setFormSize(context.resources.getDimension(ResourceIdTable.legendFormSize))
        setXEntrySpace(context.resources.getDimension(ResourceIdTable.legendXEntrySpace))
        setYEntrySpace(context.resources.getDimension(ResourceIdTable.legendYEntrySpace))
        setDrawInside(false)
        resetCustom()
        setWordWrapEnabled(true)
    }
}

/**
 * At most the first 30 categories get an entry, each a circle of form size 5. The color comes from
 * the category, or from defaultColor through the parser. No chart data is read.
 */
internal fun Chart<*>.setBarLegendCategories(
    categories: List<ChartCategory>,
    defaultColor: Int,
) {
    configureLegend()

    val entries =
        categories.take(30).map { category ->
            LegendEntry(
                category.title,
                Legend.LegendForm.CIRCLE,
                5f,
                legend.getFormLineWidth(),
                null,
                ColorParser.parseColor(category.color, defaultColor),
            )
        }

    legend.setCustom(entries)
}

/**
 * Categories are paired with data sets by position, and a category with no data set at its index
 * is dropped. Each entry copies its line's width and dash effect so the legend matches the drawn
 * line.
 */
internal fun LineChart.setLineLegendCategories(
    categories: List<ChartCategory>,
    defaultColor: Int,
) {
    configureLegend()
    val dataSets = getDataSets()

    val entries =
        categories.take(30).mapIndexedNotNull { dataSetIndex, category ->
            val dataSet = dataSets.getOrNull(dataSetIndex) ?: return@mapIndexedNotNull null

            LegendEntry(
                category.title,
                Legend.LegendForm.CIRCLE,
                5f,
                dataSet.lineWidth,
                dataSet.dashPathEffect,
                ColorParser.parseColor(category.color, defaultColor),
            )
        }

    legend.setCustom(entries)
}

/**
 * Rebuilds the legend from the entries the legend already holds and adds amount text beside each.
 * It keeps indices 0 to 7 only, and never more entries than the pie data set has values.
 */
internal fun PieChart.setPieLegendEntries(
    unitFormat: String?,
    showCount: Boolean,
) {
    configureLegend()
    val dataSet = getPieDataSet()
    val entries = mutableListOf<LegendEntry>()

    // A missing pie data set counts as zero values, so no entry passes the index check and the
    // custom legend is empty.
    val totalValue = if (dataSet?.values != null) dataSet.values.size else 0

    legend.entries.forEachIndexed { index, _ ->
        if (index <= 7 && index < totalValue) {
            val legendEntry = legend.entries[index]

            dataSet?.getEntryForIndex(index)?.let { dataEntry ->
                val accountCount = when {
                    // The aggregated "More" slice never shows an amount, even when showCount is
                    // true.
                    legendEntry.label == "More" -> ""
                    showCount -> {
                        // Example: with unitFormat "{0} pts" and a value formatted as 12, the text
                        // becomes "(12 pts)". A null or empty unitFormat gives "(12)".
                        val formattedValue = ChartFormatter.formatMetricValue(dataEntry.value.toDouble(), context)
                        // "{0}" in the unit format is replaced by the formatted value.
                        val valueText =
                            unitFormat?.takeIf { it.isNotEmpty() }?.replace("{0}", formattedValue) ?: formattedValue
                        "($valueText)"
                    }
                    else -> ""
                }
                val legendText = legendEntry.label
                val legendForm = Legend.LegendForm.CIRCLE
                val formSize = legendEntry.formSize
                val formLineWidth = legendEntry.formLineWidth
                val legendColor = legendEntry.formColor

                // The label, form size, line width and color are carried over from the existing
                // legend entry. Only the form is forced to a circle and the amount text is added.
                entries.add(
                    AmountLabeledForm(
                        legendText,
                        legendForm,
                        formSize,
                        formLineWidth,
                        legendColor,
                        accountCount,
                    ),
                )
            }
        }
    }

    legend.setCustom(entries)
}

/**
 * Returns null when the chart has no data, no data set, or a data set of another type, so callers
 * can chain safe calls.
 */
internal fun PieChart.getPieDataSet(): PieDataSet? = if (data != null && data.dataSet != null && data.dataSet is PieDataSet) {
    data.dataSet as PieDataSet
} else {
    null
}

/**
 * With two points or fewer, half an x unit of padding on each side keeps points off the edges.
 * Example: one point at x 0 gives an axis from -0.5 to 0.5. With more points, zooming cannot show
 * fewer than 2 x units.
 */
internal fun LineChart.configureXAxisRange(dataSet: LineDataSet) {
    if (dataSet.values.size <= 2) {
        xAxis.setSpaceMin(0.5f)
        xAxis.setSpaceMax(0.5f)
    } else {
        setVisibleXRangeMinimum(2f)
    }
}

/**
 * Same inputs, text size and color as createXAxisRenderer, but builds an XAxisLabelRenderer.
 */
internal fun createLineXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer =
    XAxisLabelRenderer(
        context,
        viewPortHandler,
        xAxis,
        transformer,
        getAxisTextSize(context),
        getLabelColor(themeColors),
    )

/**
 * Unlike createYAxisRenderer, the background passed on is always the theme's dialog background,
 * never a caller-given color.
 */
internal fun createAxisLeftRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    titleMargin: Float = 0f,
): YAxisTitleRenderer =
    YAxisTitleRenderer(
        viewPortHandler,
        axisLeft,
        transformer,
        context.resources.getDimension(ResourceIdTable.axisTitleWidth),
        getAxisTextSize(context),
        yTitle,
        getLabelColor(themeColors),
        context.resources.getDimension(ResourceIdTable.axisTitleTextSize),
        themeColors.dialogBackgroundColor,
        titleMargin,
    )

/**
 * Reports the line's visibility only for an entry whose DataSeriesEntry belongs to lineIndex. A
 * null entry, other data, or an entry from another line all give true. lineIndex must be valid, as
 * in toggleDataSetVisibility.
 */
internal fun LineChart.isLineVisibleFor(
    entry: Entry?,
    lineIndex: Int,
): Boolean {
    val dataSet = getDataSets()[lineIndex] as LineDataSet

    entry?.let { point ->
        val seriesEntry = point.data as? DataSeriesEntry
        if (seriesEntry?.dataSetIndex == lineIndex) {
            return dataSet.isVisible
        }
    }
    return true
}

/**
 * point.dataSetIndex must be a valid index into the chart's data sets, or the lookup throws.
 */
internal fun LineChart.isDataSetVisible(point: DataSeriesEntry): Boolean = getDataSets()[point.dataSetIndex].isVisible

/**
 * A chart with no data sets returns true, because all on an empty list is true. Every set must be
 * a LineDataSet for the cast.
 */
internal fun LineChart.hasSingleEntryPerDataSet(): Boolean =
    getDataSets().all { (it as LineDataSet).values.size == 1 }

/**
 * Example: a yMax of 0.3 sets the axis maximum to 1, so an all-zero or tiny chart still gets a
 * usable axis height.
 */
internal fun BarLineChartBase<*>.setYAxisMax() {
    axisLeft.setAxisMaximum(yMax.coerceAtLeast(1f))
}

/**
 * Scales x by scaleX on top of the current touch matrix and leaves y at factor 1. Passing true to
 * refresh invalidates the chart so the zoom shows at once.
 */
internal fun BarChart.setBarScaleX(scaleX: Float) {
    val touchMatrix = viewPortHandler.zoom(scaleX, 1f)

    if (touchMatrix != null) {
        viewPortHandler.refresh(touchMatrix, this, true)
    }
}

/**
 * Same steps as setBarScaleX, applied to a line chart.
 */
internal fun LineChart.setLineScaleX(scaleX: Float) {
    val touchMatrix = viewPortHandler.zoom(scaleX, 1f)

    if (touchMatrix != null) {
        viewPortHandler.refresh(touchMatrix, this, true)
    }
}

/**
 * Each point's x is also kept as the entry's data. Example: points at x 5 and 8 map to entries at
 * 5 and 8, but a lone point at x 5 maps to x 0.
 */
internal fun LatestScoreModel.toScoreEntries(): List<Entry> =
    data.map { point ->
        // A single point is placed at x = 0.
        if (data.size == 1) {
            Entry(0f, point.y.toFloat(), point.x)
        } else {
            Entry(point.x.toFloat(), point.y.toFloat(), point.x)
        }
    }

/**
 * The fill fades from alpha 80 at the top to alpha 10 at the bottom, out of 255, both using the
 * first configured color.
 */
internal fun LatestScoreModel.createGradientFill(context: Context): GradientDrawable =
    GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            ColorUtils.setAlphaComponent(getFirstColor(context), 80),
            ColorUtils.setAlphaComponent(getFirstColor(context), 10),
        ),
    )

/**
 * Only the first color of the first style configuration is read. Missing style or colors hand null
 * to the parser with the default chart color.
 */
internal fun LatestScoreModel.getFirstColor(context: Context): Int =
    ColorParser.parseColor(
        firstStyleConfiguration?.colors?.firstOrNull(),
        ViewUtils.getColor(context, ColorIds.chartDefaultColor),
    )

/**
 * Example: an xValue of 25 lands at x 2, because integer division by 10 drops the remainder. The
 * original point stays on the entry as data for the lookup helpers. A missing series gives an
 * empty list.
 */
internal fun TimeSeriesReportModel.toSeriesEntries(
    dataSetId: Int = 0,
    toFilterZeroValues: Boolean = false,
): List<Entry> =
    getSeriesByDataSourceIndex(dataSetId).let { entityData ->
        val localData = if (toFilterZeroValues) filterZeroValues(entityData ?: emptyList()) else entityData

        return@let localData?.map { seriesPoint ->
            Entry(
                (seriesPoint.xValue.toInt() / 10).toFloat(),
                seriesPoint.yValue.toFloat(),
                seriesPoint,
            )
        } ?: emptyList()
    }

// Returns the last matching entry over all visible data sets.
internal fun LineChart.findVisibleEntryNear(prevPoint: Entry): Entry? =
    getDataSets().mapNotNull { dataSet ->
        val entryLineDataSet = dataSet as LineDataSet
        // Hidden sets are skipped. A coordinate match counts only when its data is a non-empty
        // DataSeriesEntry.
        if (entryLineDataSet.isVisible) {
            entryLineDataSet.findEntryAt(prevPoint.x, prevPoint.y)?.let {
                if (it.data is DataSeriesEntry && (it.data as DataSeriesEntry).isNotEmpty()) {
                    return@mapNotNull it
                }
            }
        }
        null
    }.lastOrNull()

/**
 * Walks the visible sets from last to first and returns the first hit. That is the same entry
 * findVisibleEntryNear yields, but this loop stops at the first hit.
 */
internal fun LineChart.findNearestEntry(selectedPoint: Entry): Entry? {
    for (dataSet in getDataSets().asReversed().filter { it.isVisible }) {
        val entry = (dataSet as LineDataSet).findEntryAt(selectedPoint.x, selectedPoint.y)
        if (entry?.data is DataSeriesEntry && (entry.data as DataSeriesEntry).isNotEmpty()) {
            return entry
        }
    }
    return null
}

/**
 * Prefers the y-axis title, then the chart title. A missing style or two empty titles give an
 * empty string.
 */
internal fun LatestScoreModel.getChartTitleText(): String {
    val style = firstStyleConfiguration
    val title = when {
        style == null -> ""
        style.yAxisTitle.isNotEmpty() -> style.yAxisTitle
        style.chartTitle.isNotEmpty() -> style.chartTitle
        else -> ""
    }
    return title
}

/**
 * Target points come only from the first dataset. A missing dataset, targets object or data list
 * gives an empty list.
 */
internal fun LatestScoreModel.targetEntries(): List<Entry> {
    val targetData = datasets.firstOrNull()?.targets?.data?.map {
        Entry(it.x.toFloat(), it.y.toFloat())
    }?.toMutableList() ?: mutableListOf()
    if (targetData.isNotEmpty()) {
        // Reached only with targets present, and requires data to hold at least one point, since
        // last() throws on an empty list.
        val lastPoint = data.last()
        // Extends the target line up to the last data point.
        if (targetData.last().x < lastPoint.x.toFloat()) {
            targetData.add(Entry(lastPoint.x.toFloat(), targetData.last().y))
        }
    }
    return targetData
}

/**
 * Matches both coordinates by exact float equality and returns the last match. A null or empty
 * values list gives null.
 */
internal fun LineDataSet.findEntryAt(
    x: Float,
    y: Float,
): Entry? =
    values?.let { entries ->
        if (entries.isNotEmpty()) {
            entries.findLast { it.x == x && it.y == y }
        } else {
            null
        }
    }

/**
 * When several categories share a dataSetIndex, the later one in the list wins.
 */
internal fun List<ChartCategory>.findLastCategory(dataSetId: Int): ChartCategory? = findLast { it.dataSetIndex == dataSetId }

/**
 * Every line-chart helper reads its sets through here, so a chart without data behaves as having
 * no sets.
 */
internal fun LineChart.getDataSets(): List<ILineDataSet> = data?.dataSets ?: emptyList()

/**
 * Builds eight DashLineItem values, each pairing a dash length resource with a gap resource,
 * except the first, whose gap is 0.
 */
internal fun createLegendOffsets(context: Context): List<DashLineItem> = listOf(
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthShort), 0f),
    DashLineItem(
        context.resources.getDimension(ResourceIdTable.dashLengthLong),
        context.resources.getDimension(ResourceIdTable.dashGapLong),
    ),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthLong), context.resources.getDimension(ResourceIdTable.dashGapShort)),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthShort), context.resources.getDimension(ResourceIdTable.dashGapLong)),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthMedium), context.resources.getDimension(ResourceIdTable.dashGapMedium)),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthLong), context.resources.getDimension(ResourceIdTable.dashGapMedium)),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthMedium), context.resources.getDimension(ResourceIdTable.dashGapShort)),
    DashLineItem(context.resources.getDimension(ResourceIdTable.dashLengthShort), context.resources.getDimension(ResourceIdTable.dashGapMedium)),
)

/**
 * Same alpha fade as createGradientFill, but the color comes from resolveSeriesColor, so the
 * accessibility flag picks the accessible color.
 */
internal fun TimeSeriesReportModel.createSeriesGradient(
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?,
): GradientDrawable =
    GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            ColorUtils.setAlphaComponent(resolveSeriesColor(context, isAccessibilityEnable, themeColors), 80),
            ColorUtils.setAlphaComponent(resolveSeriesColor(context, isAccessibilityEnable, themeColors), 10),
        ),
    )

/**
 * Example: maxY 10 asks for 4 unforced labels, and maxY 3 asks for 3 unforced. Below 2, maxY is
 * passed as is and forced.
 */
internal fun setDefaultYAxisLabelCount(
    axisLeft: YAxis,
    maxY: Int,
) {
    val labelCount = minOf(maxY, 4)
    if (maxY > labelCount) {
        axisLeft.setLabelCount(labelCount, false)
    } else {
        axisLeft.setLabelCount(maxY, maxY < 2)
    }
}

// Series longer than 100 points keep their non-zero points plus at most the last ten zero points.
internal fun filterZeroValues(series: List<DataSeriesEntry>): List<DataSeriesEntry> {
    // Zero points are appended after all non-zero points, so they move out of their original
    // order. Example: 150 points with 130 zeros give the 20 non-zero points plus the last 10
    // zeros. A long series of only zeros yields an empty list.
    if (series.size > 100) {
        series.takeIf { it.isNotEmpty() }?.let {
            if (it.any { point -> point.yValue.toFloat() != 0.0f }) {
                val nonZeroValues = it.filter { point -> point.yValue.toFloat() != 0.0f }
                val zeroValues = it.filter { point -> point.yValue.toFloat() == 0.0f }
                return nonZeroValues.toMutableList().apply { addAll(zeroValues.takeLast(10)) }
            }
        }
        return emptyList()
    } else {
        return series
    }
}
