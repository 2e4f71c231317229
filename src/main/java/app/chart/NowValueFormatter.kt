/*
 * Formats chart axis labels with VisualizationUtils.formatFrequencyValue using one fixed Format.
 * Equality and hashing depend only on that format, so two formatters with equal formats compare
 * equal.
 */
package app.chart

import com.zennetec.sdk.rest.models.visualization.Format
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class NowValueFormatter(val format: Format): ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return VisualizationUtils.formatFrequencyValue(value, format)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses is, so a subclass instance with an equal format also matches.
        if (other !is NowValueFormatter) return false
        if (format != other.format) return false
        return true
    }

    override fun hashCode(): Int {
        return format.hashCode()
    }

    override fun toString(): String {
        return "NowValueFormatter(format=$format)"
    }
}
