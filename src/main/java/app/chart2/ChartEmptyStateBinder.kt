/*
 * Swaps a chart layout into a "no items available" state when its report is empty: the line chart,
 * header and both score panels are hidden, and the error message view is styled and shown.
 */
package app.chart2

import android.view.View
import app.binding2.ChartLayoutBinding
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class ChartEmptyStateBinder(
    private var binding: ChartLayoutBinding
) {

    private val errorTextSize =
        binding.root.context.resources.getInteger(app.resources2.R.integer.chart_error_text_size)

    fun showEmptyState(report: ChartReportModel, toDoAnimation: Boolean) {
        // This runs for every report, empty or not, so the line chart's own no-data placeholder
        // text is always blank.
        binding.lineChart.setNoDataText("")
        if (report.isEmpty) {

            binding.lineChart.visibility = View.GONE

            // Hide header for chart list
            binding.chartHeader?.visibility = View.GONE

            // Hide score for chart list
            binding.scoreLayout.container.visibility = View.GONE

            binding.scoreDetailsLayout.container.visibility = View.GONE

            with(binding.chartErrorMessageView) {
                text = binding.root.context.resources.getString(R.string.common_no_items_available)

                textSize = errorTextSize.toFloat()

                visibility = View.VISIBLE
            }
        }
    }
}
