/*
 * Builds the SingleScoreData display model from a Visualization response. Only the first result is
 * read: its data table supplies the score and change columns, its first target supplies the
 * target, and its metadata supplies dates, format and color ranges. buildVisualizationModel calls
 * the helpers in order: buildScoreDetails creates the ChartValueFormatter, the value row then
 * fills its rangeValue, and resolveColor uses that value for the color stored in dataSetIndex.
 * Theme colors come from the injected Provider, which is read each time a color is needed.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization

import app.chart.ScoreTarget
import app.chart.SingleScoreData
import app.chart.VisualizationUtils
import javax.inject.Provider
import app.model.ThemeColors

class VisualizationMapper(private val themeColors: Provider<ThemeColors>) {

    fun buildVisualizationModel(visualization: Visualization): SingleScoreData {
        val dataResults = visualization.data?.resultList?.firstOrNull()?.response
        val data = dataResults?.data
        val targets = dataResults?.targets
        val dataSourceLabel = dataResults?.metadata?.dataSourceLabel.orEmpty()
        // Metadata of any other type is treated as missing, which leaves the score details at
        // their defaults, change null, the target's formatted value null and precision 0.
        val metadata = dataResults?.metadata as? SingleScoreDataMetadata
        // properties must be set, because a null here throws a NullPointerException.
        val config = visualization.metadata.properties!!
        val title = config.headerTitle.orEmpty()
        val scoreDetails = metadata?.let { buildScoreDetails(it, config.scoreType) } ?: ChartValueFormatter()

        // The first row holds the column keys, the second row the score values
        var change: Change? = null
        // With fewer than two rows, rangeValue keeps the ChartValueFormatter default and change
        // stays null. A value row must have at least one cell, and a non-numeric first cell parses
        // to 0f. rangeValue must be set before the zero check and resolveColor below, both of
        // which read it.
        data?.let { rows ->
            rows.drop(1).firstOrNull()?.let { scoreValueList ->
                scoreDetails.rangeValue = scoreValueList.first().toFloatOrNull() ?: 0f
                val scoreData = rows.first()
                change = metadata?.let { md -> buildChangeInfo(scoreData, scoreValueList, md) }
            }
        }

        val current = targets?.firstOrNull()
        val targetInfo =
            current?.let { cur -> buildTargetInfo(cur, metadata?.format) }

        // A zero score is hidden for non-indicator scores when showZero is off
        val checkDisplayZero = scoreDetails.rangeValue == 0f
        val isZeroOrMissing = !config.isIndicator && config.showZero == false && checkDisplayZero

        // Score dates are shown only when showScoreDate is true and dates exist
        val dataValues = scoreDetails.dataValues
        // A null showScoreDate counts as off.
        val areScoreDatesVisible =
            config.showScoreDate == true && !dataValues.isNullOrEmpty()
        val colorTypeSource = config.colorConfig.sourceType
        scoreDetails.dataSetIndex =
            resolveColor(
                value = scoreDetails.rangeValue,
                resolvedColors = with(VisualizationUtils) { visualization.getResolvedMetricColor() },
                // Without a source type the default palette applies.
                colorType = colorTypeSource ?: ColorConfigType.DEFAULT,
                colorRanges = metadata?.colorRanges
            )
        // Falls back to 0 decimals when the metadata or its format is missing.
        val decimals = metadata?.format?.precision ?: 0

        return SingleScoreData(
            chartTitle = title,
            metricLabel = dataSourceLabel,
            score = scoreDetails,
            change = change,
            target = targetInfo,
            shouldShowEmptyState = isZeroOrMissing,
            shouldShowScoreDate = areScoreDatesVisible,
            shouldShowMetricLabel = config.showMetricLabel == true,
            precision = decimals
        )
    }

    private fun buildScoreDetails(
        scoreHistData: SingleScoreDataMetadata,
        scoreType: String?
    ): ChartValueFormatter {
        val scoreDetails: ChartValueFormatter

        // All fields stay at their defaults when format is null, including dataValues and
        // aggregateMode.
        with(ChartValueFormatter()) {
            scoreDetails = this
            scoreHistData.format?.let {
                // scoreDate is a comma-separated list; each piece is formatted with the metric
                // format. previousScoreDate is formatted the same way into legendLabels.
                dataValues = VisualizationUtils.formatDates(
                    scoreHistData.scoreDate.split(","),
                    it,
                    false
                ).toMutableList()
                legendLabels =
                    VisualizationUtils.formatDates(
                        scoreHistData.previousScoreDate.split(","),
                        it,
                        false
                    ).toMutableList()
                aggregateMode = scoreType?.let { ChartValueFormatter.AggregateMode.fromParValue(it) }
                decimals = scoreHistData.format?.precision ?: 0
            }
        }

        return scoreDetails
    }

    private fun buildTargetInfo(
        targetMD: Target,
        format: Format?
    ): ScoreTarget {
        // The target value is formatted from startDate, using 0f when it is missing, and is null
        // when there is no format.
        val targetValue =
            format?.let {
                VisualizationUtils.formatFrequencyValue(targetMD.startDate ?: 0f, it)
            }

        val gap = targetMD.gap
        val gapPercentage = targetMD.gapPercentage
        val targetType = targetMD.type
        val targetTypeValue = targetMD.value
        // Stays null when the target has no color or no default color.
        val targetColor = targetMD.color?.defaultColor?.let { VisualizationUtils.parseRgbColor(it) }
        return ScoreTarget(targetValue, targetType, targetTypeValue, gap, gapPercentage, targetColor)
    }

    private fun buildChangeInfo(
        scoreData: List<String>?,
        scoreValueList: List<String>,
        scoreMetaData: SingleScoreDataMetadata
    ): Change {
        var changeValueStr: String? = null
        var changePercentStr: String? = null

        // Columns are found by header name, and the value is read from the same index in the value
        // row. For a header ["value","change","changePercent"] and values ["12","3","33"], change
        // is "3" and the percent is "33". The percent is read only when a change value was found.
        val changeValueIndex = scoreData?.indexOf("change")
        if (changeValueIndex != null && changeValueIndex != -1) {
            changeValueStr = scoreValueList[changeValueIndex]
        }
        val changePercentIndex = scoreData?.indexOf("changePercent")
        if (changeValueStr != null && changePercentIndex != null && changePercentIndex != -1) {
            changePercentStr = scoreValueList[changePercentIndex]
        }
        // Non-numeric change text is still shown as text, but the indicator color lookup receives
        // null for it.
        val changeDoubleValue = changeValueStr?.let { changeValueStrLet ->
            if (changeValueStrLet.toDoubleOrNull() != null)
                changeValueStrLet.toDouble()
            else
                null
        }
        val changeColor =
            VisualizationUtils.getIndicatorColor(
                themeColors.get(),
                changeDoubleValue,
                scoreMetaData.indicatorDirection
            )
        // A missing changeArrow is treated as STEADY's par value.
        val changeTrend = Change.TrendDirection.findByParValue(scoreMetaData.changeArrow ?: Change.TrendDirection.STEADY.parValue)

        return Change(changeTrend, changeColor, changeValueStr, changePercentStr)
    }

    private fun resolveColor(
        value: Float?,
        resolvedColors: ResolvedColor?,
        colorType: ColorConfigType,
        colorRanges: List<ColorRanges>?
    ): Int {
        // A null value falls back to dialogTitleColor; any other value, zero included, is resolved
        // from the metric colors, the color type and the ranges.
        return when (value) {
            null -> {
                themeColors.get().dialogTitleColor
            }

            else -> {
                VisualizationUtils.resolveScoreColor(value.toDouble(),
                    resolvedColors,
                    themeColors.get(), colorType, colorRanges)
            }
        }
    }
}
