package chartsupport

import android.content.Context
import com.github.mikephil.charting.charts.BarLineChartBase
import com.zennetec.mobilesky.R

/**
 * The widest the left axis of a visualization chart may get, in pixels.
 */
fun maxYAxisLabelWidth(context: Context): Float =
    context.resources.getDimension(R.dimen.y_axis_max_label_width)

/**
 * Recomputes the axes of [chart] from its data, so a changed label count takes effect.
 */
fun refreshYAxisLabels(chart: BarLineChartBase<*>) {
    chart.notifyDataSetChanged()
}
