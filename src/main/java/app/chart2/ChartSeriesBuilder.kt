package app.chart2

import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieDataSet

/**
 * Abstract builder for rendering chart series with filtering and styling support.
 *
 * Filtering is handled in [filterSeries], using category selection state.
 *
 * @param T The type of [TimeSeriesReportModel] used as the chart's data source.
 * @param report The source report containing series configuration and data.
 * @param defaultBarColor Default bar color.
 * @param highLightColor Highlight color applied to bar data sets.
 * @param categoriesState List of categories used for filtering series.
 */
abstract class ChartSeriesBuilder<T : TimeSeriesReportModel>(
    val report: T,
    val defaultBarColor: Int,
    private val highLightColor: Int,
    val categoriesState: List<ChartCategory>
) {

    /**
     * Filled by callers; nothing in this class writes to it.
     */
    val selectedColors = mutableListOf<Int>()
    var seriesIndexMap = mutableMapOf<String, Int>()
        private set
    var labelMode: LabelMode = LabelMode.SeriesName
        private set

    companion object {}

    /** The colors of the entries of the last build, one per entry; subclasses fill it. */
    val colors = mutableListOf<Int>()

    /** The color of series that have no valid color of their own. */
    val defaultColor: Int
        get() = defaultBarColor

    /** The categories (series) with their checked state. */
    val categories: List<ChartCategory>
        get() = categoriesState

    /** [seriesIndexMap] under the name the donut builder uses. */
    val seriesMap: MutableMap<String, Int>
        get() = seriesIndexMap

    /**
     * The series keys of the report.
     */
    private val seriesKeys: List<String> = report.seriesConfig.keys.toList()

    /**
     * Runs after seriesKeys is set because property initializers and init blocks run in
     * declaration order.
     */
    init {
        resolveLabelMode()
    }

    /**
     * Determines how series labels should be displayed (by name or index).
     */
    private fun resolveLabelMode() {
        // Index labels apply only to a single series whose color map has more than one entry; with
        // two series the labels are series names.
        val shouldUseIndexLabels = seriesKeys.size == 1 &&
                report.seriesConfig[seriesKeys.first()]?.colorMap?.size ?: 0 > 1 &&
                report.seriesConfig[seriesKeys.first()]?.colorMap?.values?.toList()?.size ?: 0 > 1

        if (shouldUseIndexLabels) {
            assignIndexLabels()
        } else {
            assignSeriesNames()
        }
    }

    /**
     * Maps each series key to its 1-based position.
     */
    private fun assignSeriesNames() {
        labelMode = LabelMode.SeriesName
        // For keys [a, b] this gives a→1, b→2.
        seriesKeys.mapIndexed { idx, key ->
            seriesIndexMap[key] = idx + 1
            idx + 1
        }
    }

    /**
     * Maps the index labels ("0", "1", ...) of the color map entries to their 1-based positions.
     */
    private fun assignIndexLabels() {
        labelMode = LabelMode.Index
        val key = seriesKeys.first()
        // Without a color map the mode is Index yet the map stays empty.
        val colorMap = report.seriesConfig[key]?.colorMap?.keys ?: return

        colorMap.mapIndexed { index, _ ->
            val position = index + 1
            // Keys are color map positions, so three colors give "0"→1, "1"→2, "2"→3.
            seriesIndexMap[index.toString()] = position
            position
        }
    }

    /**
     * Filters active series from the report based on category checkbox state.
     */
    fun filterSeries(report: TimeSeriesReportModel): Map<String, DataSeriesConfig> {
        val config = report.seriesConfig

        return config.filterKeys { seriesKey ->
            isCategoryChecked(seriesKey)
        }
    }

    /**
     * Check if category is checked or not
     */

    open fun isCategoryChecked(dataSetKey: String): Boolean {
        // Series with no matching category count as checked and are kept.
        return categoriesState.find { it.label == dataSetKey }?.checked ?: true
    }

    /**
     * Applies the highlight color and the given colors to a bar data set.
     */
    open fun applyBarColors(dataSet: BarDataSet, colors: List<Int>) {
        dataSet.apply {
            // The highlight color is set both before and after the colors, so the list cannot
            // overwrite it.
            setHighLightColor(highLightColor)
            setColors(colors)
            setHighLightColor(highLightColor)
            setDrawValues(false)
        }
    }

    /**
     * Applies the given colors to a line data set.
     */
    open fun applyLineColors(dataSet: PieDataSet, colors: List<Int>) {
        dataSet.apply {
            setColors(colors)
            setDrawValues(false)
        }
    }
}
