/*
 * Attaches a bar chart to the view's sparkline helper with the view's scaleY, then redraws the
 * view.
 */
package app.chart.bar

import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView

fun BarChartViewerView.applySparkline(barChart: BarChart) {
    sparklineHelper.attachBarChart(barChart, scaleY)
    invalidate()
}
