/*
 * Shows a report's chart error in place of the chart. A report whose type is not a chart-details
 * type is given a fixed cannot-be-displayed message, and any non-empty message hides the chart
 * views and shows the text instead.
 */
package app.chart2

import android.view.View
import app.binding2.ChartLayoutBinding
import com.zennetec.mobilesky.R.integer as IntegerRes
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class ChartErrorPresenter(
    private val binding: ChartLayoutBinding
) {
    /**
     * This integer resource is read once and passed to setTextSize, which treats the number as
     * scaled pixels.
     */
    private val textSize = binding.root.context.resources.getInteger(IntegerRes.chartErrorTextSize)

    fun bindReport(report: ChartReportModel, toDoAnimation: Boolean) {
        val noDataTextEmpty = ""

        if (!report.type.isChartDetailsType()) {
            report.chartErrorMessage = binding.root.context.getString(R.string.common_err_cannot_be_displayed)
        }
        // With an empty message nothing here changes, so every view keeps the visibility it
        // already had.
        if (report.chartErrorMessage.isNotEmpty()) {
            binding.mainChart.setNoDataText(noDataTextEmpty)
            binding.viewerChart.setNoDataText(noDataTextEmpty)

            binding.mainChart.visibility = View.GONE
            binding.chartDivider?.visibility = View.GONE
            binding.chartLegendLayout.root.visibility = View.GONE
            binding.chartInfoLayout.root.visibility = View.GONE
            binding.chartErrorMessageView.text = report.chartErrorMessage
            binding.chartErrorMessageView.setTextSize(textSize.toFloat())
            binding.chartErrorMessageView.visibility = View.VISIBLE
        }
    }
}
