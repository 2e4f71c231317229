/*
 * Turns a TimeSeriesReportModel into chart setup. configureChart builds data sets, sets them on
 * the given LineChart, and styles the axes, grid, interaction, y labels and marker. buildDataSets
 * picks a data set provider by whether lineModel is multi-line, not by the report passed in.
 * Presenters call configureChart for the main chart, then buildDataSets again for their sparkline
 * viewer.
 */
package app.chart3

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.AxisBase
import android.content.Context
import android.graphics.Color
import app.chart2.ChartFormatter
import app.chart2.colorsForSeries
import app.chart2.ShortDurationFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import app.ui.util.ViewUtils
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.now_data_visualization.LineMarkerView
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.ViewUtils as DisplayUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.LineData

/**
 * Renders a TimeSeriesReportModel onto a LineChart,
 * by configuring the chart and creating data sets.
 *
 * This class is responsible for presentation logic
 * and delegates creation of individual series to
 * data set provider implementations.
 */
internal class TimeSeriesChartRenderer(
    val lineModel: TimeSeriesReportModel,
    val context: Context,
    var isZenmeTixEnabled: Boolean = false,
    private val themeColors: ThemeColors?,
) {

    /**
     * lineWidth, lineColor and gridColor only feed data set creation; gridColor is passed in the
     * highlight colour slot and also colours the y grid lines. doAnimation defaults to off.
     */
    fun configureChart(
        chart: LineChart,
        lineWidth: Float,
        gridColor: Int,
        textColor: Int,
        secondaryTextColor: Int,
        lineColor: Int,
        doAnimation: Boolean = false,
        zenmeTixEnabled: Boolean = false,
        toReduceEntries: Boolean = false,
    ) {
        val dataSets = buildDataSets(
            lineModel,
            lineWidth,
            lineColor,
            gridColor,
            zenmeTixEnabled,
            toReduceEntries,
            themeColors
        ) as List<LineDataSet>

        // Reduced-entry data uses plain LineData; otherwise the data sets are wrapped in
        // LineDataWithAxes.
        val data: LineData =
            if (toReduceEntries) LineData(dataSets)
            else LineDataWithAxes(dataSets)

        // Interaction is on for any multi-line model, or when the first data set has more than one
        // entry. A single line with one point gets false, which turns off highlighting, scaling
        // and pinch zoom; one with 10 points gets true. Requires at least one data set.
        val isInteractEnabled: Boolean = lineModel.isMultiLine() || dataSets.first().entries.size > 1

        chart.setData(data)


        // In landscape the y axis is forced to exactly four evenly spaced labels.
        if(ViewUtils.isLandscape(context)) {
            chart.axisLeft.setLabelCount(4, true)
        }

        // Disable built-in "No data" text for this chart.
        chart.setNoDataText("")

        // Animates the y values in over 1500 ms with an ease-in-out curve.
        if (doAnimation) {
            chart.animateY(1500, Easing.EaseInOutQuad)
        }
        chart.setBackgroundColor(Color.TRANSPARENT)

        // Enable zooming and scaling
        chart.setHighlightPerDragEnabled(isInteractEnabled)
        chart.setHighlightPerTapEnabled(isInteractEnabled)
        chart.setScaleYEnabled(isInteractEnabled)
        chart.setScaleXEnabled(isInteractEnabled)

        chart.xAxis.setYOffset(context.resources.getDimension(ResourceIdTable.x_axis_text_size))

        // Axes configuration
        chart.axisRight.setEnabled(false)

        with(chart.axisLeft) {
            setDrawAxisLine(false)
            // Dashed y grid lines: 2 dp dashes with 10 dp gaps and no phase.
            enableGridDashedLine(DisplayUtils.dp(2), DisplayUtils.dp(10), 0f)
            setGridLineWidth(context.resources.getFloat(ResourceIdTable.y_axis_text_size))
            setGridColor(gridColor)
            setXOffset(DisplayUtils.dp(-10))
            setGranularityEnabled(true)
        }

        chart.xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            setGranularityEnabled(true)
            setDrawAxisLine(false)

            setTextColor(textColor)
        }

        chart.legend.setEnabled(false)
        chart.setDrawBorders(false)
        chart.description.setText("")
        chart.setPinchZoom(isInteractEnabled)
        // Both axes' labels end in secondaryTextColor; this runs after the xAxis block, so it sets
        // the final x-axis label colour.
        chart.axisLeft.setTextColor(secondaryTextColor)
        chart.xAxis.setTextColor(secondaryTextColor)

        // Each y label is formatted by ChartFormatter against lineModel, with a new
        // ShortDurationFormatter on every call.
        chart.axisLeft.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return ChartFormatter.formatYAxisValue(context, lineModel, value.toDouble(), ShortDurationFormatter())
            }
        })

        // Both branches build the same marker; only the multi-line one is also bound to the chart
        // through setChartView.
        chart.setMarker(when {
            lineModel.isMultiLine() -> LineMarkerView(
                context,
                ResourceIds.marker_bar_series,
                lineModel.colorsForSeries(context, zenmeTixEnabled, themeColors),
                zenmeTixEnabled,
                themeColors
            ).apply { setChartView(chart) }
            else -> LineMarkerView(context, ResourceIds.marker_bar_series, lineModel.colorsForSeries(context, zenmeTixEnabled, themeColors), zenmeTixEnabled, themeColors)
        })
    }

    /**
     * Builds chart data sets by delegating to
     * data set factories depending on model type.
     */
     fun buildDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
        zenmeTixEnabled: Boolean = false,
        toReduceEntries: Boolean = false,
        themeColors: ThemeColors?
    ): List<ILineDataSet> {

        // The multi-line provider receives toReduceEntries, and the single-line provider receives
        // themeColors; each is given only its own one of the two.
        val factory =
            if (lineModel.isMultiLine())
                PatternedLineDataProvider(context, zenmeTixEnabled, toReduceEntries)
            else
                SingleLineDataProvider(context, zenmeTixEnabled, themeColors)

        return factory.createDataSets(
            report,
            lineWidth,
            lineColor,
            highLightColor
        )
    }
}
