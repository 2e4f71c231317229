package app.chart3

import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView

/**
 * Syncs the sparkline overlay with the main chart.
 */
fun LineChartViewerView.syncSparkline(lineChart: LineChart) {
    // Uses the viewer's own scaleY, then redraws.
    sparklineHelper.attachLineChart(lineChart, scaleY)
    invalidate()
}
