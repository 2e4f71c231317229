/*
 * Wraps a ChartColumnConfig as a legend item, formatting its scale value for display and building
 * an id from its name, unit and description.
 */
package app.chart

import android.content.Context
import app.chart2.ChartFormatter
import app.chart2.LongDurationFormatter
import com.zennetec.sdk.utils.Identifiable

open class LegendEntry(var entryInfo: ChartColumnConfig) : Identifiable {
    /**
     * For example, unitFormat "{0} km" has its first "{0}" replaced by scale rounded to
     * format.precision (0 if absent); with no format the raw float string is returned.
     */
    fun formatValue(context: Context): String {
        if (entryInfo.fieldType == FieldType.Duration)
            return LongDurationFormatter().formatValue(entryInfo.scale.toLong(), context)
        val format = entryInfo.format?.unitFormat
        val formatted = format?.replaceFirst(
            "{0}",
            ChartFormatter.roundToPrecision(entryInfo.scale.toDouble(), entryInfo.format?.precision ?: 0)
        )

        return formatted ?: entryInfo.scale.toString()
    }

    override fun getId(): String {
        // Name and unit are joined directly, with null as empty, then a literal " + " precedes the
        // description.
        return "${entryInfo.name ?: ""}${entryInfo.unit ?: ""} + ${entryInfo.description}"
    }
}
