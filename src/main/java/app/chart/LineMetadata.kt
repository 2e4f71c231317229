/*
 * Extends BaseMetadata with a map from x positions to time strings, and folds that map into
 * equality, hashing and the text output.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * The parameter order puts categories before fieldType, which is the reverse of BaseMetadata.
 * Positional callers must follow this class's order; the values are swapped back when passed to
 * the base constructor.
 */
open class LineMetadata(
    val xValueMapToTime: Map<Float, String>,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: List<ChartCategory>,
    fieldType: FieldType?,
    chartTitle: String,
    visualizationType: VisualizationType,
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
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        // Base fields are compared first. The class check above ensures a LineMetadata never
        // equals a plain BaseMetadata.
        if (!super.equals(other)) {
            return false
        }

        other as LineMetadata

        // Map equality compares keys and values, so the same times at different x positions are
        // not equal.
        if (xValueMapToTime != other.xValueMapToTime) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Starts from the base hash and adds the map with the same 31 multiplier, matching the
        // fields equals compares.
        var result = super.hashCode()
        result = 31 * result + xValueMapToTime.hashCode()
        return result
    }

    override fun toString(): String {
        // The base text is embedded, so the output includes both the "NowLineMetadata" and the
        // "NowMetadata" prefixes.
        return "NowLineMetadata(xValueMapToTime=$xValueMapToTime), subclass of ${super.toString()}"
    }
}
