/*
 * Formats x-axis labels as dates using the presenter's current series frequency.
 */
package app.chart3

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zennetec.sdk.rest.models.clp.chart.time.Data

class TimeAxisFormatter(
    private val dataPoints: List<Data>,
    private val presenter: ScoreChartPresenter
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // With one point, every label shows that point's time, whatever axis value is passed in.
        val timestampMillis = if (dataPoints.size == 1) {
            dataPoints.first().x
        } else {
            value.toLong()
        }

        return presenter.seriesFrequency.format(timestampMillis)
    }
}
