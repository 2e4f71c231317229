/*
 * Maps a chart item, its section type and its orientation to an integer view type. Items that
 * carry an error message take a separate path, which picks a layout from the score or report type
 * alone. That path skips the model-class checks of the normal path. Both paths throw for the data
 * visualization section types.
 */
package app.homepage

import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation

/**
 * Class that helps to determine the item view type given ChartSectionType and ChartItem.
 */
class ChartLayoutResolver @javax.inject.Inject constructor() {

    /**
     * Returns the view type for the given chart and section type
     */
    fun getLayoutType(
        chartItem: ChartItem,
        chartSectionType: ChartSectionType,
        orientation: Orientation
    ): Int {
        // A non-empty error message takes precedence over the model checks below. So an errored
        // chart is not sent to the fallback view type 6 just because its model class does not
        // match.
        if (chartItem.chartReportModel.chartErrorMessage.isNotEmpty()) {
            return resolveErrorLayout(chartItem, chartSectionType, orientation)
        }
        return when (chartSectionType) {
            // Example: a BaseScoreReportModel with PALatestScore gives 5 when HORIZONTAL and 3
            // when VERTICAL. Any other score type gives 4 or 1. A non-score model gives 6.
            ChartSectionType.SingleScore -> if (chartItem.chartReportModel !is BaseScoreReportModel) {
                6
            } else when ((chartItem.chartReportModel as BaseScoreReportModel).scoreType) {
                ScoreType.PALatestScore ->
                    if (orientation == Orientation.HORIZONTAL) 5 else 3

                else ->
                    if (orientation == Orientation.HORIZONTAL) 4 else 1
            }
            // Only a TimeSeriesReportModel reaches the reportType switch. Any other model class
            // yields 6, as does an unlisted report type.
            ChartSectionType.Report -> if (chartItem.chartReportModel !is TimeSeriesReportModel) {
                6
            } else when (chartItem.chartReportModel.reportType) {
                ReportType.TimeSeries -> 2
                ReportType.Bar -> if ((chartItem.chartReportModel as BarReportModel).barType == BarType.Grouped) 6 else 7
                ReportType.Pie -> 8
                else -> 6
            }
            ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore -> throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
        }
    }

    private fun resolveErrorLayout(chart: ChartItem, chartSectionType: ChartSectionType, orientation: Orientation): Int {
        return when (chartSectionType) {
            ChartSectionType.SingleScore -> {
                // a chart with a report type may carry a non-score model; the safe cast yields null then
                chart.chartReportModel.takeIf { it.reportType != null }?.let {
                    (chart.chartReportModel as? BaseScoreReportModel)?.scoreType?.ordinal
                }
                // A non-score model gives a null score type, which takes the non-PALatestScore
                // branch: 4 when horizontal, 1 when vertical.
                val scoreType = (chart.chartReportModel as? BaseScoreReportModel)?.scoreType
                if (orientation == Orientation.HORIZONTAL) {
                    if (scoreType == ScoreType.PALatestScore) 5 else 4
                } else {
                    if (scoreType == ScoreType.PALatestScore) 3 else 1
                }
            }
            // Here the report type is read without checking the model class, so an errored bar
            // chart always gets 7, whatever its bar type.
            ChartSectionType.Report -> {
                when (chart.chartReportModel.reportType) {
                    ReportType.TimeSeries -> 2
                    ReportType.Bar -> 7
                    ReportType.Pie -> 8
                    else -> 6
                }
            }
            ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore -> throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
            else -> if (orientation == Orientation.HORIZONTAL) 4 else 1
        }
    }
}
