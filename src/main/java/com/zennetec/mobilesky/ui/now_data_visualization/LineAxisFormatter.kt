/*
 * Formats line chart Y-axis labels from the field type and the wrapped format. Durations get short
 * duration text. Other values fill the "{0}" slot of the unit pattern with the value rounded to
 * its precision.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.AxisBase
import android.content.Context

import app.chart2.ChartFormatter
import app.chart2.ShortDurationFormatter

import app.chart.NowValueFormatter
import app.chart.FieldType
import app.chart.VisualizationUtils

class LineAxisFormatter(
    private val context: Context?,
    private val fieldType: FieldType?,
    private val format: NowValueFormatter?
) : ValueFormatter() {
    /**
     * Returns null, with no default fallback, when the context is null or neither branch produces
     * text; only axis labels are overridden.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
        return context?.let { ctx ->
            when {
                // Duration
                fieldType == FieldType.Duration ->
                    VisualizationUtils.formatDuration(ctx, value.toDouble(), ShortDurationFormatter())

                format != null ->
                    format.format?.unitFormat?.replace(
                        "{0}",
                        ChartFormatter.roundToPrecision(value.toDouble(), format.format.precision)
                    )

                else -> null
            }
        }
    }

}
