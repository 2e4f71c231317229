/*
 * Pie-chart metadata that adds three display flags (total value, hole, metric label) to the shared
 * BaseMetadata fields. Value equality is extended over those flags, and every other argument goes
 * straight to the BaseMetadata constructor.
 */
package app.chart

import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class PieChartMetadata(
    val showTotalValue: Boolean,
    val isDrawHoleEnabled: Boolean,
    val showMetricLabel: Boolean,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: List<ChartCategory>,
    fieldType: FieldType?,
    chartTitle: String,
    visualizationType: VisualizationType
) :
    BaseMetadata(
        xValues,
        label,
        format,
        yAxisTitle,
        xAxisTitle,
        fieldType,
        categories,
        chartTitle,
        visualizationType
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so this never equals a plain BaseMetadata or a further
        // subclass, even when the base fields match.
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as PieChartMetadata

        if (showTotalValue != other.showTotalValue) return false
        if (isDrawHoleEnabled != other.isDrawHoleEnabled) return false
        if (showMetricLabel != other.showMetricLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Folds each flag into the base hash with a multiplier of 31, in a fixed order, so
        // swapping two flag values changes the result.
        result = 31 * result + showTotalValue.hashCode()
        result = 31 * result + isDrawHoleEnabled.hashCode()
        result = 31 * result + showMetricLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowPieMetadata(showTotalValue=$showTotalValue, isDrawHoleEnabled=$isDrawHoleEnabled, showMetricLabel=$showMetricLabel), subclass of ${super.toString()}"
    }
}
