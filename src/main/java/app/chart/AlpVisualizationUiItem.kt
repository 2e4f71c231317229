/*
 * Bundles what one visualization card needs to display: chart metadata and type, optional built
 * chart data and single score, categories, formatters, and an optional backend error code.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.Identifiable

data class AlpVisualizationUiItem(
    val chartMetadata: ChartMetadata,
    val visualizationType: VisualizationType,
    val nowChartData: NowChartData?,
    private val xValues: List<String>,
    val beError: Int?,
    val headerTitle: String?,
    private val metricLabel: String,
    val metadata: VisualizationMetadata,
    val nowValueFormatter: NowValueFormatter,
    val unitFormat: String,
    val singleScore: SingleScoreData?,
    val categories: List<ChartCategory>,
    val fieldType: FieldType,
): Identifiable {

    /**
     * The id comes from the chart metadata, so items sharing relevantIdPerApiType report the same
     * id.
     */
    override fun getId(): String = chartMetadata.relevantIdPerApiType

    val hasBeError: Boolean
        get() = beError != null
}
