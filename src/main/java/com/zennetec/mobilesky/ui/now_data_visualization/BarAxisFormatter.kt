/*
 * Formats bar chart Y-axis values. Durations use the short duration formatter. Other values fill
 * the "{0}" slot of the format's unit pattern with the value rounded to its precision. Anything
 * left unformatted falls back to the library's default text.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.formatter.ValueFormatter
import android.content.Context

import com.zennetec.sdk.rest.models.visualization.Format

import app.chart2.ChartFormatter
import app.chart2.ShortDurationFormatter

import app.chart.FieldType
import app.chart.VisualizationUtils

class BarAxisFormatter(
    private val context: Context?,
    private val fieldType: FieldType?,
    private val format: Format?
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return context?.let { ctx ->
            val valueString = when {
                fieldType == FieldType.Duration -> VisualizationUtils.formatDuration(
                    ctx,
                    value.toDouble(),
                    ShortDurationFormatter()
                )
                format != null ->
                    format.unitFormat?.replace(
                        "{0}",
                        ChartFormatter.roundToPrecision(value.toDouble(), format.precision)
                    )

                else -> null
            }
            // A format with no unit pattern yields null here, so the default text is used; a null
            // context skips all formatting.
            valueString ?: super.getFormattedValue(value)
        } ?: super.getFormattedValue(value)
    }
}
