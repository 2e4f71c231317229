/*
 * Builds the line datasets for a chart that also draws a step-shaped target line. Target start
 * dates are merged into the x-axis values and x configs before the base builder lays out points.
 * Each data point then gets its effective target, its distance to that target and its change from
 * the previous point. parse adds a black target dataset after the result datasets, and line colors
 * come from the visualization's color settings.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.graphics.Color
import app.chart.FieldType
import app.chart.HeaderType
import app.chart.VisualizationUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import app.chart.ChartColumnConfig as EntryInfo
import app.chart.ChartEntryInfo as PAEntryInfo
import com.zennetec.mobilesky.ui.now_data_visualization.BaseChartDataBuilder.IndexedLineDataSet as ChartLineDataSet

/**
 * Builds line datasets for charts that include target line configurations.
 *
 * The targets are taken from resultList[1] of the data; each data point shows the last target
 * whose startDate is on or before the point's x value.
 */
class TargetLineChartBuilder(xAxisThreshold: Int?) : BaseChartDataBuilder(xAxisThreshold) {

    /**
     * For MINIMIZE and NONE the result is target minus value, for MAXIMIZE it is value minus
     * target; e.g. target 10 and y 7 give 3 for MINIMIZE but -3 for MAXIMIZE.
     */
    private fun directedDifference(
        targetY: Float,
        y: Float,
        direction: IndicatorDirection,
    ): Float =
        when (direction) {
            IndicatorDirection.NONE,
            IndicatorDirection.MINIMIZE -> targetY - y
            IndicatorDirection.MAXIMIZE -> y - targetY
        }

    /**
     * When the default color list is non-empty, returns only the hex of the entry whose
     * cssCustomProperty matches, which may be null if none matches. Otherwise a colorConfig that
     * is absent or not DEFAULT yields the fixed hex, and DEFAULT yields null.
     */
    private fun resolveLineColor(response: Visualization): String? {
        if (response.colors.defaultColorList.isNullOrEmpty().not())
            return response.colors.defaultColorList
                ?.find { color -> color.cssCustomProperty == "--now-datavis_color--qualitative-0" }
                ?.hexValue
        if (response.metadata.properties?.colorConfig?.sourceType != ColorConfigType.DEFAULT)
            return "#0AB8D9"
        return null
    }

    /**
     * Only IndexedLineDataSets that are not targets are recolored, so the target line keeps the
     * color it was created with.
     */
    private fun applyLineColor(
        lineDataSets: List<ILineDataSet>,
        color: String,
    ) {
        lineDataSets
            .filterIsInstance<ChartLineDataSet>()
            .filterNot { it.isTarget }
            .forEach { it.setColor(android.graphics.Color.parseColor(color)) }
    }

    /**
     * Metadata is read from resultList[0] directly, while targets come through getResults, which
     * skips that element. The casts throw ClassCastException if entry data is not a list of
     * ChartEntryInfo.
     */
    override fun onEntryProcessed(
        entry: Entry,
        prevEntry: Entry?,
        response: Visualization
    ) {
        val metaData = response.data?.resultList?.firstOrNull()?.response?.metadata
        val individualResults = getResults(response)
        val targets = individualResults?.firstOrNull()?.response?.targets

        (entry.data as MutableList<EntryInfo>).forEach { columnConfig ->
            val chartInfo = (columnConfig as PAEntryInfo)

            // Set only when there is a previous entry; e.g. y 12 after 9 gives 3, and the first
            // point keeps its existing endValue.
            prevEntry?.let {
                chartInfo.endValue = (entry.y - it.y)
            }
            // Resolve the effective target for this data point: pick the
            // last target in the list whose startDate is on or before the
            // point's x value.
            val target = targets
                ?.asReversed()
                ?.firstOrNull { (it.startDate ?: 0f) <= chartInfo.valueMin!! }
            // Relies on targets being sorted by startDate ascending; null when no target starts on
            // or before this point. A null startDate counts as 0 and a null xValue throws.
            chartInfo.target = target

            // Links each info to the previous entry, which is null for the first point.
            chartInfo.entry = prevEntry

            //startValue holds the directed difference between the target and this value, endValue the difference between current and previous value
            chartInfo.target?.let { targetVal ->
                chartInfo.startValue = directedDifference(
                    targetY = targetVal.value ?: 0f,
                    y = entry.y,
                    direction = (metaData as? SingleScoreDataMetadata)?.indicatorDirection
                        ?: IndicatorDirection.NONE,
                )
            }

            // Runs for every column config of every entry, so the color lookup repeats per point.
            resolveLineColor(response)?.let {
                chartInfo.width = Color.parseColor(it)
            }
        }
    }

    /**
     * Appends an x config for each target start date not already present, before the base class
     * assigns positions.
     */
    override fun assignXPositions(
        response: Visualization,
        xConfigList: MutableList<XConfig>,
    ): List<XConfig> {
        // Count of results after the first; used as the resultIndex of the added configs.
        val size = getResults(response)?.size ?: 0
        val targets = getResults(response)?.firstOrNull()?.response?.targets
        val format = getResults(response)?.firstOrNull()?.response?.metadata?.format

        targets?.let { targetList ->
            if (targetList.isNotEmpty()) {
                // mapIndexed is used only for its side effect; return@mapIndexed skips just the
                // current target.
                targetList.mapIndexed { index, target ->
                    if (xConfigList.any { it.value == target.startDate }) {
                        return@mapIndexed
                    }
                    // Takes the first config in list order, not the smallest value. Appended
                    // configs go to the end, so it stays fixed during the loop.
                    val firstXValue = xConfigList.firstOrNull()?.value ?: 0f
                    // Clamps to the first x value: with a first value of 100, a startDate of 80 or
                    // null becomes 100.
                    val xVal = target.startDate?.takeIf { it >= firstXValue } ?: firstXValue

                    // A null format stays null and is passed on as such.
                    val formatForXAxis = format?.copy(
                        prefix = "{0}",
                    )

                    val xAxisText = VisualizationUtils.formatFrequencyValue(
                        xVal,
                        formatForXAxis,
                    )
                    // The configs appended here are seen by the duplicate check for later targets.
                    xConfigList.add(
                        XConfig(
                        xVal,
                        xVal.toString(),
                        index.toFloat(),
                        xAxisText,
                        // Target configs sit after the last real result.
                        resultIndex = size,
                    )
                    )
                }
            }
        }

        return super.assignXPositions(response, xConfigList)
    }

    override fun parse(
        response: Visualization
    ): List<ILineDataSet> {
        // Base datasets come first; the target dataset is appended after them.
        val dataSets = super.parse(response).toMutableList()
        val size = getResults(response)?.size ?: 0
        val targetList = getResults(response)?.firstOrNull()?.response?.targets
        val format =
            getResults(response)?.firstOrNull()?.response?.metadata?.format
        // Hour-of-day charts position targets by label index, as when the threshold is reached.
        val isHourOfDay = format?.frequency == "hourOfDay"

        val xValues = xLabelsByValue

        targetList?.let { targets ->
            if (targets.isNotEmpty()) {
                val targetEntrySet = targets.map {
                    // In index mode indexOf returns -1 for a missing startDate, giving x = -1. In
                    // value mode a missing config gives x = 0, and a null value gives y = 0.
                    Entry(
                        if (thresholdReached || isHourOfDay) {
                            xValues.keys.indexOf(it.startDate).toFloat()
                        } else {
                            xConfigs.find { x ->
                                x.value == it.startDate
                            }?.index ?: 0f
                        }, it.value?.toFloat() ?: 0f
                    )
                }.toMutableList()

                // Null if there are no datasets or the last one has no values; assumes the last
                // dataset is a LineDataSet.
                val lastEntryOfGraphEntry =
                    (dataSets.lastOrNull() as LineDataSet?)?.values?.lastOrNull()

                // Extends the step line to the last plotted point using the last target's y; e.g.
                // targets at x 0 and 3 with the last point at x 6 add (6, lastTarget.y).
                if (lastEntryOfGraphEntry != null && targetEntrySet.isNotEmpty() && targetEntrySet.any { it.x == lastEntryOfGraphEntry.x }
                        .not()) targetEntrySet.add(
                    Entry(
                        lastEntryOfGraphEntry.x,
                        targetEntrySet.last().y
                    )
                )

                // Uses index size + 1, past the indexes of the real results.
                dataSets.add(
                    createDataSet(
                        size + 1,
                        targetEntrySet,
                        "Target",
                        VisualizationType.STEP,
                        Color.BLACK,
                        true
                    )
                )
            }
        }

        return dataSets
    }

    /**
     * valueMin holds the point's x value, which onEntryProcessed compares to target start dates.
     */
    override fun createEntryInfo(filedType: FieldType, format: Format?, type: VisualizationType, xValue: Float): EntryInfo {
        val chartInfo: EntryInfo = PAEntryInfo(filedType, format, type)
        chartInfo.valueMin = xValue
        chartInfo.headerType = HeaderType.PA
        return chartInfo
    }

    override fun buildDataSets(
        dataMap: Map<Pair<Int, String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, List<EntryInfo>>,
        type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization,
    ): List<ILineDataSet> {
        val lineDataSets =
            super.buildDataSets(
                dataMap,
                lineColors,
                entryInfoMap,
                type,
                oldCategories,
                resultIndex,
                response,
            )

        // Recolors after the base class has built and colored the datasets, so this color takes
        // precedence.
        resolveLineColor(response)?.let { applyLineColor(lineDataSets, it) }

        return lineDataSets
    }

    /**
     * Mirrors resolveLineColor's fallback: any config type other than DEFAULT, including null,
     * gets the fixed hex.
     */
    override fun createCategory(key: Pair<Int, String>, lineColor: String, resultIndex: Int, colorConfigType: ColorConfigType?): ChartCategory {
        val color = if (colorConfigType == ColorConfigType.DEFAULT) {
            lineColor
        } else {
            "#0AB8D9"
        }
        return super.createCategory(key, color, resultIndex, colorConfigType)
    }

    /**
     * Works on a copy, so the caller's map is unchanged.
     */
    override fun filterXValues(response: Visualization, existingMap: Map<Float, Boolean>): Map<Float, Boolean> {
        val xValuesExistingMap = existingMap.toMutableMap()
        val targets = getResults(response)?.firstOrNull()?.response?.targets

        targets?.let { targetList ->
            if (targetList.isNotEmpty()) {
                targetList.forEach { target ->
                    if (xValuesExistingMap.containsKey(target.startDate).not()) {
                        // A null startDate is never found by containsKey, so it always writes true
                        // at key 0f, even over an existing entry.
                        xValuesExistingMap[target.startDate ?: 0f] = true
                    }
                }
            }
        }

        return xValuesExistingMap
    }

    /**
     * Skips resultList[0]. An empty or one-element list gives an empty list, and missing data
     * gives null.
     */
    override fun getResults(response: Visualization): List<Result>?  = response.data?.resultList?.drop(1)
}
