/*
 * Drives a chart that shows one series, with a sparkline viewer and no filter chips. renderReport
 * is rerun by updateTimeSeries on each refresh. It sets up the header buttons and lets
 * TimeSeriesChartRenderer configure and fill the main chart. It then builds separate data sets for
 * the viewer, wires selection, and restores selection and, when hasSingleEntryPerDataSet is false,
 * zoom. Each tapped point is stored in selectedEntry before listeners are notified.
 */
package app.chart3

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import android.view.View
import androidx.lifecycle.LiveData
import app.binding2.ChartLayoutBinding
import app.chart2.ChartListener
import app.chart2.ChartSelectedPoint
import app.chart2.hasSingleEntryPerDataSet
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineData

/**
 * Presenter(Controller) for Chart that render single line data
 */
internal class SingleLineChartPresenter(binding: ChartLayoutBinding, themeColorsLiveData: LiveData<ThemeColors>,
                                        zenmeTixEnabled: Boolean,
                                        listener: ChartListener,
                                        scaleX: Float?,
                                        sparklineScaleX: Float?,
                                        selectedPoint: ChartSelectedPoint?): AbstractTimeSeriesChart(binding, themeColorsLiveData,
    chartListener = listener, scaleX = scaleX, sparklineScaleX = sparklineScaleX, selectedEntry = selectedPoint,
    zenmeTixEnabled = zenmeTixEnabled) {

    /**
     * The filter container stays hidden for a single line; renderReport then rebuilds the chart
     * from the new report.
     */
    override fun updateTimeSeries(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        super.updateTimeSeries(report, toDoAnimation)
        // hide the filter container
        binding.filterContainer.visibility = View.GONE
        renderReport(report)
    }

   private class LabelAxisFormatter(labels: List<String>) :
        IndexAxisValueFormatter(labels)

    /**
     * Reset and click bindings come first; configureChart then sets the main chart's data, so the
     * later axis and data set steps work on the new report.
     */
    fun renderReport(report: TimeSeriesReportModel) {
        binding.resetZoomButton.bringToFront()
        bindResetButton()
        bindClickListeners(report)

        val chartRenderer = TimeSeriesChartRenderer(lineModel = report, context = context, themeColors = themeColors.value)

        // Configure chart styling and behavior
        chartRenderer.configureChart(
            binding.lineChart,
            getLabelTextSize(),
            alphaBarColor,
            labelColor,
            secondaryTextColor,
            barColor,
            zenmeTixEnabled = accessibilityEnabled,
            toReduceEntries = false
        )

        // Update Y-axis title and formatting
        updateAxes(report.getYtitle() ?: "")

        // X-axis labels
        binding.lineChart.xAxis.setValueFormatter(
            LabelAxisFormatter(report.getXLabels())
        )

        // Configure for single line
        setYAxisFormatter(report)

        /**
         * Built separately for the viewer and wrapped in plain LineData, while the main chart
         * holds the LineDataWithAxes made inside configureChart.
         */
        val dataSets = chartRenderer.buildDataSets(
            report,
            context.resources.getDimension(ResourceIdTable.sparkline_line_width),
            barColor,
            alphaBarColor,
            zenmeTixEnabled = accessibilityEnabled,
            toReduceEntries = false,
            themeColors = themeColors.value
        )

        // Prepare the chart data (scrollable and sparkline)
        binding.lineChartViewer.setData(LineData(dataSets))
        binding.lineChartViewer.syncSparkline(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Only entries carrying a DataSeriesEntry update the info panel, turn markers
                    // on, and are stored as the selection.
                    if (e?.getData() is DataSeriesEntry)  {
                        val dataSeriesEntry = e.getData() as DataSeriesEntry
                        updateSelectedInfo(report, dataSeriesEntry)
                        binding.lineChart.setDrawMarkers(true)
                        // Save selection
                        selectedEntry = ChartSelectedPoint(e, h)
                        onEntrySelected(e, h)
                    }
                }

                // When hasSingleEntryPerDataSet is true, markers stay drawn; otherwise they are
                // turned off. In both cases the highlight is cleared and the empty state is shown.
                override fun onNothingSelected() {
                    if (binding.lineChart.hasSingleEntryPerDataSet())
                        binding.lineChart.setDrawMarkers(true)
                    else
                        binding.lineChart.setDrawMarkers(false)
                    highlightSelectedPoint(null)
                    showEmptyState()
                }
            })

        /**
         * Expects at least one data set; first() throws on an empty list.
         */
        val dataSet = dataSets.first() as LineDataSet

        restoreSelection(dataSet, showLatest = report.showLatest)

        if (!report.isNegativeValueExists()) binding.lineChart.axisLeft.setAxisMinimum(0f)

        /**
         * Y scaling is switched off after this, overriding whatever configureChart enabled, so
         * pinch zoom only stretches the x axis.
         */
        applyDataSet(dataSet)
        // To disable the scaling on y axis
        binding.lineChart.setScaleYEnabled(false)
        /**
         * Zoom is restored only when hasSingleEntryPerDataSet is false.
         */
        if (!binding.lineChart.hasSingleEntryPerDataSet()) {
            restoreZoom(report)
        }
        addSparklineDrawListener()
        binding.lineChart.setExtraOffsets(0f,0f,0f,0f)
        bindTouchListeners()
        /**
         * Runs last, after data, offsets and zoom have been applied.
         */
        updateAxisLimits()
    }
}
