package app.chart2

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.github.mikephil.charting.listener.OnChartGestureListener

interface ChartAdjuster {

    /**
     * Creates the renderer for the given report.
     */
    fun createRenderer(report: ChartReportModel): OnChartGestureListener

    /**
     * Applies the given horizontal translation to the chart.
     */
    fun setTranslationX(translationX: Float)

    /**
     * Applies the given horizontal scale to the chart.
     */
    fun setScaleX(scaleX: Float)
}
