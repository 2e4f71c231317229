/*
 * A value holder for the metadata that describes one chart: axis labels and titles, format, field
 * type, categories, title and visualization type. It has hand-written equality, hashing and text
 * output, and LineMetadata builds on each of these.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * It is open so LineMetadata can add fields. Every constructor value is a read-only val, so
 * equality and the hash stay stable once an instance is built.
 */
open class BaseMetadata(
    val xValues: List<String>?,
    val label: String?,
    val format: Format?,
    val yAxisTitle: String?,
    val xAxisTitle: String?,
    val fieldType: FieldType?,
    val categories: List<ChartCategory>,
    val chartTitle: String,
    val visualizationType: VisualizationType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain BaseMetadata,
        // even when every shared field matches. This keeps equals symmetric with LineMetadata's
        // override.
        if (javaClass != other?.javaClass) return false

        other as BaseMetadata

        // Lists compare element by element, so xValues ["a","b"] and ["b","a"] are not equal.
        if (xValues != other.xValues) return false
        if (label != other.label) return false
        if (format != other.format) return false
        if (yAxisTitle != other.yAxisTitle) return false
        if (xAxisTitle != other.xAxisTitle) return false
        if (fieldType != other.fieldType) return false
        if (categories != other.categories) return false
        if (chartTitle != other.chartTitle) return false
        if (visualizationType != other.visualizationType) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields add 0 when null, and each step multiplies by 31. It covers the same nine
        // fields as equals, so equal objects hash alike.
        var result = xValues?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (yAxisTitle?.hashCode() ?: 0)
        result = 31 * result + (xAxisTitle?.hashCode() ?: 0)
        result = 31 * result + (fieldType?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + visualizationType.hashCode()
        return result
    }

    override fun toString(): String {
        // The prefix is the fixed text "NowMetadata" whatever the runtime class is.
        return "NowMetadata(xValues=$xValues, label=$label, format=$format, yAxisTitle=$yAxisTitle, " +
            "xAxisTitle=$xAxisTitle, fieldType=$fieldType, categories=$categories, " +
            "chartTitle='$chartTitle', visualizationType=$visualizationType)"
    }
}
