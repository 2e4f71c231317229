package app.chart3

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Creates the line data sets for a time series report.
 */
interface LineDataSetFactory {

    /**
     * Builds one or more data sets from the report, all using the given line width and colors.
     */
    fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int
    ): List<ILineDataSet>
}
