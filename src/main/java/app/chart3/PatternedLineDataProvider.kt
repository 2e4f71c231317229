/*
 * Builds one MPAndroidChart line data set per data source in a time series report. When
 * zenmeTixEnabled is set, it restyles the sets so that series differ by dash pattern and line
 * width rather than by color. createDataSets collects the entries, label and color of each series
 * and passes each set through configureDataSet. It then hands the whole list to applyLineStyles.
 * The patterns list is loaded once in init and is read only by applyLineStyles.
 */
package app.chart3

import android.content.Context
import app.chart2.DashLineItem
import app.chart2.createLegendOffsets
import app.chart2.toSeriesEntries
import app.resources2.DrawableIds
import app.resources2.ResourceIdTable
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.ColorParser
import com.zennetec.sdk.utils.ViewUtils
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Line data provider for multi-series charts that adds dashed line patterns when chart accessibility is enabled.
 */
internal class PatternedLineDataProvider(
    private var context: Context,
    private val zenmeTixEnabled: Boolean,
    private val toReduceEntries: Boolean,
) : LineDataSetFactory {

    /**
     * This is assigned only when zenmeTixEnabled is true, and reading it otherwise throws
     * UninitializedPropertyAccessException. That is why applyLineStyles is reached only under the
     * same flag.
     */
    lateinit var patterns: List<DashLineItem>

    init {
        if (zenmeTixEnabled) {
            patterns = createLegendOffsets(context)
        }
    }

    /**
     * Series i gets pattern i modulo the pattern count, and the line width flips between the two
     * dimensions after each full cycle. With 3 patterns and 7 series, series 0–2 use defaultGap,
     * 3–5 use defaultWidth, and 6 goes back to defaultGap with pattern 0. The patterns list must
     * be non-empty whenever there are series.
     */
    private fun applyLineStyles(linesData: List<LineDataSet>) {
        val defaultGap = context.resources.getDimension(ResourceIdTable.patternLineWidth)
        val defaultWidth = context.resources.getDimension(ResourceIdTable.patternLineWidthAlternate)
        var currentGap = defaultGap
        var patternIndex = 0
        // Cycles through the patterns and switches the line width after each full cycle
        linesData.indices.forEach { index ->
            linesData[index].apply {
                enableDashedLine(
                    patterns[patternIndex].width,
                    patterns[patternIndex].space,
                    0f
                )

                // This overwrites the per-series color set in configureDataSet, so every patterned
                // series shares one color.
                setColor(ViewUtils.getColor(context, DrawableIds.patternLineColor))
                setLineWidth(currentGap)
                patternIndex++
                if (patternIndex == patterns.size) {
                    patternIndex = 0
                    currentGap = if (currentGap == defaultGap) defaultWidth else defaultGap
                }
            }
        }
    }

    private fun configureDataSet(
        dataSet: LineDataSet,
        dataSeriesType: DataSeriesType,
        lineWidth: Float,
        color: Int,
        highLightColor: Int
    ) {
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setColor(color)
        dataSet.setLineWidth(lineWidth)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setDrawFilled(false)
        // Only Spline and StepLine change the mode; every other type keeps the LineDataSet
        // default.
        when (dataSeriesType) {
            DataSeriesType.Spline -> dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            DataSeriesType.StepLine -> dataSet.setMode(LineDataSet.Mode.STEPPED)
            else -> {}
        }
    }

    override fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<ILineDataSet> {
        val linesData = mutableListOf<LineDataSet>()
        report.getDataSourcesConfig().indices.forEach { seriesIndex ->
            val colors = report.getColors()
            // Series past the end of the colors list reuse the last color, so with 3 sources and 2
            // colors the third series uses colors[1]. An empty colors list makes last() throw
            // NoSuchElementException.
            val seriesColor =
                if (seriesIndex < colors.size) colors[seriesIndex] else colors.last()
            val dataSet = LineDataSet(
                report.toSeriesEntries(seriesIndex, toReduceEntries),
                report.getDataSeriesLabel(seriesIndex),
            )
            configureDataSet(
                dataSet,
                report.getDataSeriesType(seriesIndex),
                lineWidth,
                color = ColorParser.parseColor(seriesColor, lineColor),
                highLightColor = highLightColor
            )
            linesData.add(dataSet)
        }
        // This runs after every set is configured, so its color and width replace the ones from
        // configureDataSet.
        if (zenmeTixEnabled) {
            applyLineStyles(linesData)
        }
        return linesData
    }
}
