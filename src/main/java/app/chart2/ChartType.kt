/*
 * Maps a report's type onto a chart kind; TimeSeries and SingleScore both become Line, and
 * fromReport never returns Donut.
 */
package app.chart2

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType

enum class ChartType {
    Line,
    Bar,
    Pie,
    Donut,
    Unknown;

    companion object {
        fun fromReport(report: ChartReportModel): ChartType {
            return when (report.reportType) {
                ReportType.TimeSeries, ReportType.SingleScore -> Line
                ReportType.Pie -> Pie
                ReportType.Bar -> Bar
                else -> Unknown
            }
        }
    }
}
