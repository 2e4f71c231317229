package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context

import androidx.annotation.StringRes

import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.visualization.Format

import app.chart.FieldType
import app.chart.AlpVisualizationUiItem
import app.chart.VisualizationUtils

import app.chart2.FullDurationFormatter

/**
 * Formats a chart value for display; rangeValue null is shown as 0.
 */
class ChartValueFormatter {
    var aggregateMode: AggregateMode? = null
    var decimals: Int = 0
    var legendLabels: MutableList<String> = mutableListOf()
    var dataValues: MutableList<String> = mutableListOf()
    var dataSetIndex: Int? = null
    var rangeValue : Float? = null
    /** Text color of the score; null keeps the color the view has. */
    var color: Int? = null
    /** Dates of the period a change is measured since; null when there are none. */
    var sinceValues: List<String>? = null


    /**
     * parValue is the raw aggregate name; the two string resources give the range and single-value
     * wording.
     */
    enum class AggregateMode(
        val parValue: String,
        val rangeStringRes: Int,
        @StringRes val stringRes: Int

    ) {
        LATEST("latest",
            R.string.data_visualization_range_data_for,
            R.string.data_visualization_data_from),
        SUM("sum",
            R.string.data_visualization_range_sum_for,
            R.string.data_visualization_sum_for),
        AVG("avg",
            R.string.data_visualization_range_avg_for,
            R.string.data_visualization_avg_for);
        companion object {
            /**
             * Returns the AggregateMode enum entry with the given string representation
             * Throws exception when string value doesn't match any enum entry
             */
            fun fromParValue(parValue: String): AggregateMode = values().first { it.parValue == parValue }
        }
    }


    /**
     * Format the value for display
     * @param visualizationItem The item to format the value for
     * @param context The context to use for formatting
     * @return The formatted value
     */
    fun formatDisplayValue(
        visualizationItem: AlpVisualizationUiItem,
        context: Context,
    ): String {

        // Duration fields treat rangeValue as seconds; everything else uses the configured
        // decimals and the item's unit format.
        return when (visualizationItem.fieldType) {
            FieldType.Duration -> {
                VisualizationUtils.formatDuration(
                    context = context,
                    yValue = (rangeValue ?: 0f).toDouble(),
                    chartDurationFormatter = FullDurationFormatter(),
                )
            }
            else -> {
                VisualizationFormatter.formatScoreValue(rangeValue ?: 0f, Format(decimals,
                    visualizationItem.unitFormat)
                ).orEmpty()
            }
        }
    }
}
