/*
 * Produces a single filled line data set from a time series report. It uses the shared helpers for
 * entries, color and gradient fill, so the look follows zenmeTixEnabled and the optional theme
 * colors.
 */
package app.chart3

import android.content.Context
import app.chart2.createSeriesGradient
import app.chart2.resolveSeriesColor
import app.chart2.toSeriesEntries
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Line data provider that renders only the first series of a time series report.
 */
internal class SingleLineDataProvider(
    private var context: Context,
    private val zenmeTixEnabled: Boolean,
    private val themeColors: ThemeColors?
) : LineDataSetFactory {

    override fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<ILineDataSet> {
        // The label and the series type are read at index 0, and any further series in the report
        // are not turned into data sets.
        val dataSet = LineDataSet(
            report.toSeriesEntries(),
            report.getDataSeriesLabel(0),
        )
        val seriesColor = report.resolveSeriesColor(context, zenmeTixEnabled, themeColors)
        dataSet.setFillDrawable(report.createSeriesGradient(context, zenmeTixEnabled, themeColors))
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setColor(seriesColor)
        dataSet.setLineWidth(lineWidth)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // Filling is switched on here, unlike in the multi-series provider, so the gradient set
        // above is drawn beneath the line.
        dataSet.setDrawFilled(true)
        when (report.getDataSeriesType(0)) {
            DataSeriesType.Spline -> dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            DataSeriesType.StepLine -> dataSet.setMode(LineDataSet.Mode.STEPPED)
            else -> {}
        }
        return listOf(dataSet)
    }
}
