/*
 * Describes line, bar and pie charts as one String each, built from chart data and a Context.
 */
package zenmetix

import android.content.Context
import app.chart.NowChartData

interface ChartDescriber {
    fun describeLineChart(context: Context, nowChartData: NowChartData): String
    fun describeBarChart(context: Context, nowChartData: NowChartData): String
    fun describePieChart(context: Context, nowChartData: NowChartData): String
}
