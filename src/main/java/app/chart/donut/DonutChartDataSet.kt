package app.chart.donut

import app.chart2.ChartSeriesBuilder
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.utils.ColorParser
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * Builds the pie data set for a single donut chart.
 *
 * When [createOther] is set, slices after the first 7 are summed into one "More" slice.
 */

@Suppress("TooManyFunctions")
class DonutChartDataSet(
    report: DonutReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    private val moreColor: Int,
    private val createOther: Boolean = false,
) : ChartSeriesBuilder<DonutReportModel>(
        report = report,
        defaultBarColor = defaultBarColor,
        highLightColor = highLightColor,
        categoriesState = categoriesState,
    ) {
    companion object

    var total: Float = 0F
        private set

    init {
        var donutSeriesIndex = 1
        // Populate seriesMap before rendering datasets
        report.seriesData.indices.forEach { xIndex ->
            val entry = report.seriesData[xIndex]
            // Once seven labels have been assigned and createOther is set, every later entry maps
            // "More" to the same index without advancing it, matching the single summed slice from
            // collapseSeriesData.
            if (createOther &&
                donutSeriesIndex > 7
            ) {
                seriesMap["More"] = donutSeriesIndex
            } else {
                val xLabel = entry["x"] ?: ""
                // Indices run 1..10 and wrap back to 1, so the 11th label shares index 1 with the
                // first; two labels that are equal collapse to one key holding the later index.
                seriesMap[xLabel] = donutSeriesIndex++
                if (donutSeriesIndex > 10) {
                    donutSeriesIndex = 1
                }
            }
        }
    }

    /*
    Collapse series data by configuration
    */
    private fun collapseSeriesData(): List<Map<String, String>> {
        val dataSeriesConfig = report.getFirstSeriesConfig()
        // Only lists longer than 7 are collapsed; with exactly 7 entries nothing is summed. For
        // values 5,4,3,2,1,1,1,2,3 the result keeps the first seven and adds a "More" slice of
        // 5.0.
        return if (createOther && report.seriesData.size > 7) {
            // Keep the first 7 values, sum the rest into "More"
            val mutableData = report.seriesData.subList(0, 7).toMutableList()
            // A remaining entry without the first series' y key counts as zero. The
            // sum uses only the first series config, so other series' values in the tail are
            // dropped.
            val sumOfRemaining =
                report
                    .seriesData
                    .subList(7, report.seriesData.size)
                    .sumOf { series -> series[dataSeriesConfig.y]?.toDouble() ?: 0.0 }
            mutableData.add(mapOf("x" to "More", dataSeriesConfig.y to sumOfRemaining.toString()))
            return mutableData
        } else {
            report.seriesData
        }
    }

    /*
    Build pie entries from collapsed series data
    */
    private fun buildPieEntries(report: DonutReportModel): List<PieEntry> {
        val valSet = mutableListOf<PieEntry>()
        val dataSeriesConfig = report.seriesConfig
        val seriesData = collapseSeriesData()

        // Colors are rebuilt on each call, so they stay aligned with the entries from this pass
        // only.
        colors.clear()
        var numOfSliceIndex = 0f
        total = 0F

        seriesData.indices.forEach { jIndex ->
            val entry = seriesData[jIndex]
            val xValue = entry.getValue("x")

            // Skip hidden categories
            if (categories.any { it.label == xValue && !it.checked }) {
                return@forEach
            }

            // The amount is counted in total even when the series is unchecked, so total
            // includes hidden series.
            dataSeriesConfig.forEach { (seriesKey, config) ->
                if (entry.containsKey(config.y)) {
                    val sliceValue = entry.getValue(config.y)
                    val sliceColor = resolveSliceColor(config, xValue)
                    // Negative values are drawn by magnitude, so -3 becomes a slice of 3.
                    val amount = kotlin.math.abs(sliceValue.toFloat())

                    // Only add checked series to the chart
                    if (isCategoryChecked(seriesKey)) {
                        colors.add(sliceColor)
                        valSet.add(
                            PieEntry(
                                amount,
                                xValue,
                                BarDataSeriesEntry(
                                    xIndex = jIndex,
                                    seriesIndex = dataSeriesConfig.keys.indexOf(seriesKey),
                                    xInitial = numOfSliceIndex.toString(),
                                    xLabel = xValue,
                                    sliceValue,
                                    seriesKey,
                                    sliceColor,
                                ),
                            ),
                        )
                    }

                    total += amount
                }
            }
            // The slice counter advances only for entries not skipped as hidden, while xIndex
            // keeps the position in the collapsed list.
            numOfSliceIndex++
        }

        return valSet
    }

    /**
     * Resolves the color for a single pie slice.
     *
     * Uses [DataSeriesConfig.colorMap] by [xLabel] (category-level color) when
     * [DataSeriesConfig.color] is empty and the map is not, otherwise [DataSeriesConfig.color]
     * (series-level color). Falls back to [moreColor] when the map has no color for [xLabel].
     */
    private fun resolveSliceColor(
        config: DataSeriesConfig,
        xLabel: String,
    ): Int {
        val hexOrName =
            when {
                // A non-empty series color always wins over the map. The else branch returns that
                // same empty color.
                config.color.isNotEmpty() -> {
                    config.color
                }

                config.colorMap.isNotEmpty() -> {
                    // A label absent from the map gives null, which falls through to moreColor.
                    if (config.colorMap.containsKey(xLabel)) config.colorMap[xLabel] else null
                }

                else -> {
                    config.color
                }
            }
        return hexOrName?.let { ColorParser.parseColor(it, this.defaultColor) } ?: moreColor
    }

    /**
     * Wraps the list of [PieEntry] in a data set,
     * sets per-slice colors, and returns it for use as chart data.
     */
    fun createDataSets(zenmeTixEnabled: Boolean): List<IDataSet<PieEntry>> {
        val barEntries = buildPieEntries(report)
        val barDataSet = PatternPieDataSet(barEntries, "", seriesMap)
        applyLineColors(barDataSet, colors)
        return listOf(barDataSet)
    }
}
