/*
 * Builds bar entries from a bar report and wraps them in one PatternedBarDataSet. There is one
 * entry for each row and each configured series whose y key that row contains. buildEntries clears
 * and refills the shared colors list and patternIndices in entry order. buildDataSets therefore
 * runs it before applyBarColors reads colors, and the pattern list the data set holds is already
 * filled by then.
 */
package app.chart.bar

import app.chart2.ChartSeriesBuilder
import app.chart2.LabelMode
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ColorParser

class BarReportDataBuilder(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>
) : ChartSeriesBuilder<BarReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

    // Pattern index of each bar, collected in the order the entries are built.
    private val patternIndices: MutableList<Int> = mutableListOf()

    private fun buildEntries(report: BarReportModel): List<BarEntry> {
        val entries = mutableListOf<BarEntry>()
        val config = report.seriesConfig
        val data = report.seriesData

        colors.clear()
        patternIndices.clear()

        // Because data.indices runs 0 until size, index and dataSeriesIndex always hold the same
        // number. Each row's index becomes the x of all its bars.
        data.indices.forEachIndexed { index, dataSeriesIndex ->
            val dataPoint = report.seriesData[dataSeriesIndex]
            val category = dataPoint.getValue("x")

            report.seriesConfig.entries.forEach { (catName, dataSeries) ->
                if (!dataPoint.containsKey(dataSeries.y)) return@forEach

                // A pattern index is added only when the key is in seriesIndexMap, so
                // patternIndices can end up shorter than the entry list.
                val labelKey = if (labelMode == LabelMode.SeriesName) catName else dataSeriesIndex.toString()
                seriesIndexMap[labelKey]?.let { patternIndices.add(it) }
                val value = dataPoint.getValue(dataSeries.y)

                // When the series has no fixed color but has a color map, the row's category
                // selects the color string. Otherwise the series color is used, and defaultColor
                // is passed as the second argument.
                val dsColor = ColorParser.parse(
                    if (dataSeries.color.isEmpty() && dataSeries.colorMap.isNotEmpty())
                        dataSeries.colorMap[category] as String?
                    else dataSeries.color,
                    defaultColor
                )
                colors.add(dsColor)

                if (isCategoryChecked(catName)) {
                    val barEntry = BarEntry(
                        index.toFloat(),
                        value.toFloat(),
                        BarDataSeriesEntry(dataSeriesIndex, config.keys.indexOf(catName), index.toFloat().toString(), category, value, catName, dsColor)
                    )
                    entries.add(barEntry)
                } else {
                    // An unchecked category still gets an entry, with height 0 and the full
                    // payload. This keeps entries, colors and x positions aligned.
                    val emptyEntry = BarEntry(
                        index.toFloat(),
                        0f,
                        BarDataSeriesEntry(dataSeriesIndex, config.keys.indexOf(catName), index.toFloat().toString(), category, value, catName, dsColor)
                    )
                    entries.add(emptyEntry)
                }
            }
        }

        return entries
    }

    fun buildDataSets(zenmeTixEnabled: Boolean): MutableList<IDataSet<BarEntry>> {
        val dataSets = mutableListOf<IDataSet<BarEntry>>()
        // buildEntries runs as the first argument, so patternIndices and colors are filled before
        // the data set and applyBarColors use them.
        val dataSet = PatternedBarDataSet(buildEntries(report), "", patternIndices)
        applyBarColors(dataSet, colors)
        dataSets.add(dataSet)
        return dataSets
    }
}
