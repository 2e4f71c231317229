package app.chart.bar

import app.chart2.ChartSeriesBuilder
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ColorParser

/**
 * Builds the data set of a stacked bar report: one bar per data point, stacked from the y value
 * of each series in series order. An unchecked series keeps its slot with a height of 0, so the
 * colors and pattern indices (one per series) stay in step with the stack. The bars of the
 * sparkline (the overview chart) are not highlighted.
 */
class StackedBarDataBuilder(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    private val isSparkLine: Boolean
) : ChartSeriesBuilder<BarReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

    // Pattern index of each stack slot, in series order.
    private val patternIndices: MutableList<Int> = mutableListOf()

    private fun buildEntries(report: BarReportModel): List<BarEntry> {
        val entries = mutableListOf<BarEntry>()
        val config = report.seriesConfig

        colors.clear()
        patternIndices.clear()
        config.keys.forEachIndexed { seriesIndex, catName ->
            colors.add(ColorParser.parse(config.getValue(catName).color, defaultColor))
            patternIndices.add(seriesIndexMap[catName] ?: (seriesIndex + 1))
        }

        report.seriesData.forEachIndexed { index, dataPoint ->
            val category = dataPoint["x"].orEmpty()
            val values = config.entries.map { (catName, dataSeries) ->
                val value = dataPoint[dataSeries.y]?.toFloatOrNull() ?: 0f
                if (isCategoryChecked(catName)) value else 0f
            }
            // The entry data carries the whole bar: its category and the sum of its stack.
            val total = values.sum()
            entries.add(
                BarEntry(
                    index.toFloat(),
                    values.toFloatArray(),
                    BarDataSeriesEntry(index, 0, index.toFloat().toString(), category, total.toString(), category, colors.firstOrNull() ?: defaultColor)
                )
            )
        }
        return entries
    }

    fun buildDataSets(zenmeTixEnabled: Boolean): MutableList<IDataSet<BarEntry>> {
        val dataSets = mutableListOf<IDataSet<BarEntry>>()
        // buildEntries fills colors and patternIndices, so it runs first.
        val dataSet = PatternedBarDataSet(buildEntries(report), "", patternIndices)
        applyBarColors(dataSet, colors)
        dataSet.isHighlightEnabled = !isSparkLine
        dataSets.add(dataSet)
        return dataSets
    }
}
