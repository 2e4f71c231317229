/*
 * Picks a chart data processor from the visualization type, runs it over a Visualization, and
 * wraps the parsed data sets and metadata into NowChartData. The processor and the column names it
 * yields are kept in fields. Because of that, getCategories, getCategoryNames and getFormat only
 * give real data after buildResult has run, and they fall back to empty lists or Format(0)
 * otherwise.
 */
package app.chart

import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.ui.now_data_visualization.BaseChartDataBuilder
import com.zennetec.mobilesky.ui.now_data_visualization.BaseChartDataProcessor
import com.zennetec.mobilesky.ui.now_data_visualization.PieChartDataMapper
import com.zennetec.mobilesky.ui.now_data_visualization.TargetLineChartBuilder
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationChartMapper
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * If xAxisThreshold is null, the line and single-score builders get LIMIT. For example, null gives
 * 50 and 20 gives 20.
 */
class ChartPresenter(private val xAxisThreshold: Int?) {

    /**
     * This field is replaced on every buildResult call. It is null when the type has no processor.
     */
    private var chart: BaseChartDataProcessor<out IDataSet<out Entry>, Visualization>? = null
    private var categoryNames: List<String>? = null

    /**
     * Types outside the listed branches set chart to null. Every later call then takes its
     * fallback path until a supported type is built.
     */
    private fun createChart(
        visualizationType: VisualizationType
    ): BaseChartDataProcessor<out IDataSet<out Entry>, Visualization>? {
        chart =
            when (visualizationType) {
                VisualizationType.STEP,
                VisualizationType.SPLINE,
                VisualizationType.LINE ->
                    BaseChartDataBuilder(xAxisThreshold ?: LIMIT)
                VisualizationType.SINGLE_SCORE -> TargetLineChartBuilder(xAxisThreshold ?: LIMIT)
                VisualizationType.VERTICAL_BAR -> VisualizationChartMapper()
                VisualizationType.PIE,
                VisualizationType.DONUT -> PieChartDataMapper()
                else -> null
            }
        return chart
    }

    /**
     * Returns the active processor's categories. This may include categories that buildResult
     * copied in.
     */
    fun getCategories(): List<ChartCategory> = chart?.categories ?: emptyList()

    fun buildResult(
        visualization: Visualization,
        categories: List<ChartCategory>?
    ): NowChartData? {
        // A fresh processor is created on every call, so category state from the previous build is
        // dropped before the new categories are applied.
        createChart(visualization.type)
        // The categories are copied into a mutable list before parse, so the processor sees them
        // while parsing. A null argument keeps the processor's own categories.
        categories?.let { chart?.categories = it.toMutableList() }
        val lineDataSets = chart?.parse(visualization)
        // Column names are read only after parse, which presumably fills them.
        categoryNames = chart?.getColumnNames()
        val lineMetadata = chart?.buildChartData(visualization)
        // Returns null when there is no processor or parse yields null. Metadata alone is never
        // returned.
        return lineDataSets?.let { NowChartData(it, lineMetadata) }
    }

    fun getFormat(visualization: Visualization): NowValueFormatter {
        // Falls back to Format(0) when there is no processor or it creates no format.
        val format = chart?.createFormat(visualization) ?: Format(0)
        return NowValueFormatter(format)
    }

    fun getCategoryNames(): List<String> = categoryNames ?: emptyList()

    companion object {
        // Default x-axis threshold when none is given
        private const val LIMIT = 50
    }
}
