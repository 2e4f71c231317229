/*
 * Turns visualization score data into display text and colors: a score value put into a unit
 * template, date or date-range captions chosen by how many dates are given, and a theme color
 * picked from value ranges. getScoreText passes a SingleScoreData's dates to formatDateRange. Both
 * caption builders strip the current calendar year from each date string before putting it into a
 * localized resource. The object keeps no state, and the year is read again on every call.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context

import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format

import app.chart.SingleScoreData
import app.chart.ThemeColorMapper
import app.chart2.ChartFormatter
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

import com.zennetec.mobilesky.R

import java.math.BigDecimal
import java.util.Calendar

object VisualizationFormatter {
    /**
     * Returns null when format or its unitFormat is null; otherwise every "{0}" in the template is
     * replaced with the value rounded to format.precision.
     */
    fun formatScoreValue(value: Float, format: Format?): String? {
        val decimal = BigDecimal(value.toDouble()).stripTrailingZeros()
        format?.unitFormat?.let {
            return it.replace(
                "{0}",
                ChartFormatter.roundToPrecision(
                    decimal.toDouble(),
                    format.precision
                )
            )
        }
        return null
    }

    fun getScoreText(singleScore: SingleScoreData, res: Context): String? {
        return when {
            // When dates are to be shown, the result is null if dataValues is null; when dates are
            // hidden it is always an empty string.
            singleScore.shouldShowScoreDate -> singleScore.score.dataValues?.let {
                formatDateRange(
                    it,
                    singleScore.score.aggregateMode, res
                )
            }

            else -> { "" }
        }
    }

    fun formatDateRange(
        scoreDates: List<String>?,
        scoreType: ChartValueFormatter.AggregateMode?,
        res: Context
    ): String? {
        return scoreDates?.let {
            when {
                // One date uses the aggregate mode's single-date string or falls back to
                // data_visualization_data_from. Two or more dates use only the first and last, so
                // three dates collapse to a range from the first to the third. An empty list gives
                // "" and a null list gives null.
                it.size == 1 -> {
                    val dateFormat = scoreType?.stringRes ?: R.string.data_visualization_data_from
                    val currDate: String = stripCurrentYear(scoreDates.first())
                    LocaleStringFormatter.getStringFromContext(res, dateFormat, currDate)
                }

                it.size > 1 -> {
                    val dateFormat =
                        scoreType?.rangeStringRes
                            ?: R.string.data_visualization_range_data_for
                    LocaleStringFormatter.getStringFromContext(
                        res,
                        dateFormat,
                        stripCurrentYear(scoreDates.first()),
                        stripCurrentYear(scoreDates.last())
                    )
                }

                else -> ""
            }
        }
    }

    /**
     * Follows the same count rule as formatDateRange: one date fills common_since, several fill
     * the previous-period string with the first and last, and none gives "".
     */
    fun formatSinceText(it: List<String>, res: Context): String {
        return when {
            it.size == 1 -> {
                LocaleStringFormatter.getStringFromContext(
                    res,
                    com.zennetec.lang.R.string.common_since,
                    stripCurrentYear(it.first())
                )
            }

            it.size > 1 -> {
                LocaleStringFormatter.getStringFromContext(
                    res,
                    R.string.data_visualization_since_previous_period,
                    stripCurrentYear(it.first()),
                    stripCurrentYear(it.last())
                )
            }

            else -> ""
        }
    }
    private fun stripCurrentYear(text: String): String {
        // Every occurrence of the current year's digits is removed, wherever it appears, so
        // separators next to the year, such as a comma, stay in the text.
        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        return text.replace(year, "")
    }

    /**
     * Starts from dialogTitleColor and keeps it when no range matches or the matched range's color
     * can't be resolved. The first range whose inclusive bounds hold the value wins, and a missing
     * bound counts as 0f. A range with only rangeMax 10 covers 0 to 10, and one with neither bound
     * matches only 0.
     */
    fun List<ColorRanges>.resolveRangeColor(value: Float, themeColors: ThemeColors): Int {
        var color = themeColors.dialogTitleColor
        find {
            val rangeMin = it.rangeMin ?: 0f
            val rangeMax = it.rangeMax ?: 0f
            value >= rangeMin && value <= rangeMax
        }?.let {
            ThemeColorMapper.resolveColor(
                themeColors,
                it.themeableColor?.cssCustomProperty
            )?.let { color = it }
        }
        return color
    }
}
