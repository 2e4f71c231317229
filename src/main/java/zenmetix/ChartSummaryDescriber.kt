/*
 * Builds localized text summaries of line, bar and pie charts from NowChartData, reading titles,
 * axis titles and counts from its metadata and values from its data sets. The line path joins
 * sentences with ". " through a StringJoiner and adds each series' lowest and highest points,
 * found by findExtremeEntries. Bar charts go to a stacked or a simple variant, and those variants
 * and the pie path build comma- or period-separated strings by concatenation. The bar and pie
 * paths read only the first data set and return an empty string when metadata is null, while the
 * line path reads metadata only through safe calls.
 */
package zenmetix

import android.content.Context
import app.chart.LineMetadata
import app.chart.NowChartData
import app.chart.VisualizationUtils.getBarExtremePair
import app.chart.VisualizationUtils.getBarExtremesMap
import app.chart.VisualizationUtils.getPieExtremesMap
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.now_data_visualization.BaseChartDataBuilder
import app.locale.LocaleStringFormatter.getQuantityStringSafe
import app.locale.LocaleStringFormatter.getStringFromContext
import app.locale.LocaleStringFormatter.getStringFromResources
import app.resources2.ResourceIdsMisc
import java.util.StringJoiner

internal class ChartSummaryDescriber : ChartDescriber {

    /**
     * Sentences come in a fixed order: the title, single-line or multiline chart kind, x-axis
     * title, y-axis title, series count, then one sentence per data set with its extremes.
     * StringJoiner puts ". " only between sentences, so there is no trailing separator.
     */
    override fun describeLineChart(context: Context, nowChartData: NowChartData): String {
        val description = StringJoiner(". ")
        val resources = context.resources
        var localizedDescription: String?
        val isMultiline = nowChartData.dataSetList.size > 1
        val title = nowChartData.nowMetadata?.chartTitle
        val yAxisTitle = nowChartData.nowMetadata?.yAxisTitle
        // This is a var because a null or empty x-axis title is replaced below with the
        // unlabelled-axis string, so a missing axis is still announced.
        var xAxisTitle = nowChartData.nowMetadata?.xAxisTitle
        localizedDescription = getStringFromResources(
            resources,
            R.string.data_visualization_chart_title_details,
            title
        )
        description.add(localizedDescription)
        localizedDescription = if (isMultiline) {
            resources.getString(R.string.data_visualization_chart_title_multiline)
        } else {
            resources.getString(R.string.data_visualization_alp_line_chart)
        }
        description.add(localizedDescription)

        // axis titles are optional, announce unlabelled axes
        if (xAxisTitle.isNullOrEmpty()) {
            xAxisTitle = resources.getString(R.string.data_visualization_unlabelled_axis_title)
        }
        localizedDescription = getStringFromResources(
            resources,
            R.string.data_visualization_x_axis_value_is,
            xAxisTitle
        )
        description.add(localizedDescription)
        // The y-axis title is copied into a var for the same unlabelled-axis fallback.
        var yTitle = yAxisTitle
        if (yTitle.isNullOrEmpty()) {
            yTitle = resources.getString(R.string.data_visualization_unlabelled_axis_title)
        }
        localizedDescription = getStringFromResources(
            resources,
            R.string.data_visualization_y_axis_value_is,
            yTitle
        )
        description.add(localizedDescription)
        // The series count is passed twice, as the quantity and as a format argument.
        localizedDescription = getQuantityStringSafe(
            resources,
            ResourceIdsMisc.dataSeriesCount,
            nowChartData.dataSetList.size,
            nowChartData.dataSetList.size
        )
        description.add(localizedDescription)
        nowChartData.dataSetList.forEachIndexed { index, set ->
            val (min, max) = findExtremeEntries(set)
            // With LineMetadata, the extreme point's x is looked up in xValueMapToTime and falls
            // back to the raw x when no mapping exists; with other metadata types, or when no
            // extreme was found, the label is null.
            val xminLabel =
                (nowChartData.nowMetadata as? LineMetadata)?.xValueMapToTime?.getOrDefault(min?.x, min?.x)
            val xmaxLabel =
                (nowChartData.nowMetadata as? LineMetadata)?.xValueMapToTime?.getOrDefault(max?.x, max?.x)
            // index + 1 numbers series from 1. When findExtremeEntries returns nulls,
            // min?.y.toString() yields the text "null", because toString on a null receiver gives
            // "null".
            localizedDescription = getStringFromResources(
                resources,
                R.string.data_visualization_line_talkback,
                index + 1,
                set.label,
                xminLabel,
                min?.y.toString(),
                xmaxLabel,
                max?.y.toString()
            )
            description.add(localizedDescription)
        }
        return description.toString()
    }

    /**
     * A single stacked IBarDataSet anywhere in the list switches the whole chart to the stacked
     * description.
     */
    override fun describeBarChart(context: Context, nowChartData: NowChartData): String {
        return if (nowChartData.dataSetList.any { it is IBarDataSet && it.isStacked }) {
            describeStackedBar(context, nowChartData)
        } else {
            describeSimpleBar(context, nowChartData)
        }
    }

    /**
     * Appends comma-separated phrases: the optional title, chart type, optional axis titles, the
     * count of x values, then the minimum and maximum bars from getBarExtremePair with their entry
     * descriptions.
     */
    private fun describeSimpleBar(context: Context, nowChartData: NowChartData): String {
        val resources = context.resources
        // The cast and the extreme lookup run before the metadata check, so they still happen when
        // metadata is null.
        val set = nowChartData.dataSetList[0] as BarDataSet
        val (min, max) = set.getBarExtremePair()
        // Without metadata nothing is described.
        val metadata = nowChartData.nowMetadata ?: return ""
        var description = ""
        val title = metadata.chartTitle
        val yAxisTitle = metadata.yAxisTitle
        val xAxisTitle = metadata.xAxisTitle
        // Unlike the line chart, an empty title or axis title is left out here rather than
        // announced.
        if (title.isNotEmpty()) {
            description =
                getStringFromResources(resources, R.string.data_visualization_chart_title_details, metadata.chartTitle) + ", "
        }
        val chartType = String.format(resources.getString(R.string.data_visualization_chart_type_vertical_bar))
        description += chartType + ", "
        if (!xAxisTitle.isNullOrEmpty()) {
            description += (getStringFromResources(
                resources,
                R.string.data_visualization_x_axis_value_is,
                xAxisTitle
            ) + ", ")
        }
        if (!yAxisTitle.isNullOrEmpty()) {
            description += (getStringFromResources(
                resources,
                R.string.data_visualization_y_axis_value_is,
                yAxisTitle
            ) + ", ")
        }
        // When xValues is null, the safe call makes the count argument the text "null".
        description += (
            getStringFromResources(
                resources,
                R.string.data_visualization_there_are_x_data_series,
                metadata.xValues?.size.toString()
            ) + ", "
            )
        // min and max may be null, in which case null format arguments are passed.
        description += getStringFromResources(
            resources,
            R.string.data_visualization_minimum_value,
            min?.formatValue(context),
            min?.entryInfo?.description
        ) + ", "
        description += getStringFromResources(
            resources,
            R.string.data_visualization_maximum_value,
            max?.formatValue(context),
            max?.entryInfo?.description
        )
        // The maximum phrase is last and gets no trailing comma.
        return description
    }

    /**
     * Uses the same header as the simple bar chart with the stacked chart type and adds a
     * categories count. It then adds one phrase per getBarExtremesMap entry, numbered from 1 in
     * map iteration order, naming the key's second component with its largest and smallest values
     * and their descriptions.
     */
    private fun describeStackedBar(context: Context, nowChartData: NowChartData): String {
        val resources = context.resources
        val set = nowChartData.dataSetList[0] as BarDataSet
        val extremes = set.getBarExtremesMap()
        val metadata = nowChartData.nowMetadata ?: return ""
        var description = ""
        val title = metadata.chartTitle
        val yAxisTitle = metadata.yAxisTitle
        val xAxisTitle = metadata.xAxisTitle
        if (title.isNotEmpty()) {
            description =
                getStringFromResources(resources, R.string.data_visualization_chart_title_details, metadata.chartTitle) + ", "
        }
        val chartType = String.format(resources.getString(R.string.data_visualization_chart_type_stacked_bar))
        description += chartType + ", "
        if (!xAxisTitle.isNullOrEmpty()) {
            description += (getStringFromResources(
                resources,
                R.string.data_visualization_x_axis_value_is,
                xAxisTitle
            ) + ", ")
        }
        if (!yAxisTitle.isNullOrEmpty()) {
            description += (getStringFromResources(
                resources,
                R.string.data_visualization_y_axis_value_is,
                yAxisTitle
            ) + ", ")
        }

        // The categories count comes from metadata.categories and the series count from xValues,
        // which becomes "null" when xValues is null.
        description += (
            getStringFromResources(
                resources,
                R.string.data_visualization_there_are_x_categories_and_x_data_series,
                metadata.categories.size.toString(),
                metadata.xValues?.size.toString()
            ) + ", "
            )
        // Each category phrase ends with ", ", so a stacked description ends with a trailing comma
        // and space.
        extremes.entries.forEachIndexed { index, item ->
            val ymin = item.value.yMin.entryInfo
            val ymax = item.value.yMax.entryInfo
            description += (
                getStringFromResources(
                    resources,
                    R.string.data_visualization_category_majority_minority_details,
                    (index + 1).toString(),
                    item.key.second,
                    item.value.yMax.formatValue(context),
                    ymax?.description,
                    item.value.yMin.formatValue(context),
                    ymin?.description
                ) + ", "
                )
        }
        return description
    }

    /**
     * The title sentence is always added here, even when chartTitle is empty. Sentences end with
     * ". ".
     */
    override fun describePieChart(context: Context, nowChartData: NowChartData): String {
        val metadata = nowChartData.nowMetadata ?: return ""
        var description: String
        description =
            getStringFromContext(context, R.string.data_visualization_chart_title_details, metadata.chartTitle) + ". "
        val chartType = String.format(context.getString(R.string.data_visualization_chart_type_pie))
        description += chartType + ". "
        val set = nowChartData.dataSetList[0] as PieDataSet
        val pieExtremes = set.getPieExtremesMap()
        // The total adds each segment's yMax after formatValue and toInt, starting from 0. For
        // example, segments formatted as 40 and 60 give "100".
        val total = pieExtremes.values.fold(0) { acc, value ->
            value.yMax.formatValue(context).toInt() + acc
        }.toString()
        description += getStringFromContext(
            context,
            R.string.data_visualization_total_value,
            total
        ) + ". "
        // The segment count comes from metadata.categories, not from the size of the extremes map.
        description += getStringFromContext(
            context,
            R.string.data_visualization_there_is_one_data_series_and_x_segments,
            metadata.categories.size.toString()
        ) + " "
        // Each segment phrase ends with a space, so the result has trailing whitespace.
        pieExtremes.entries.forEachIndexed { _, entry ->
            description += getStringFromContext(
                context,
                R.string.data_visualization_category_percentage_value_details,
                entry.key.second,
                entry.value.yMax.formatValue(context)
            ) + ' '
        }
        return description
    }

    /**
     * Finds the lowest-y and highest-y entries in one fold. Any set that is not an
     * IndexedLineDataSet gives a pair of nulls. Strict comparisons keep the earliest entry on
     * ties: y values 3, 1, 5, 1 give the entry at position 1 as the minimum and the one at
     * position 2 as the maximum.
     */
    private fun findExtremeEntries(set: IDataSet<*>): Pair<Entry?, Entry?> {
        if (set !is BaseChartDataBuilder.IndexedLineDataSet) {
            return Pair(null, null)
        }
        val entries = set.entries
        // An empty set returns nulls here, since first() below needs at least one entry.
        if (entries.size < 1) {
            return Pair(null, null)
        }
        return entries.fold(entries.first() to entries.first()) { acc, entry ->
            (
                if (entry.y < acc.first.y) entry else acc.first
            ) to (
                if (entry.y > acc.second.y) entry else acc.second
            )
        }
    }
}
