/*
 * Converts a visualization response into pie or donut data sets and the metadata that describes
 * them. parse walks each result item and records group-by label positions. It builds one
 * ChartColumnConfig per matching data row and wraps it in a PieEntry whose value is zeroed when
 * that category was unchecked. It then hands the entries to buildPieDataSet, which registers
 * categories and stamps the running total on each config. The checked state carries from one parse
 * to the next through the inherited categories list, and buildChartData reads that list, so it
 * reflects the most recent parse.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.graphics.Color

import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

import java.util.Locale

import app.chart.BaseMetadata
import app.chart.ChartColumnConfig
import app.chart.ChartEventInfo
import app.chart.FieldType
import app.chart.HeaderType
import app.chart.PieChartMetadata
import app.chart.VisualizationUtils
import app.chart.defaultColors

import app.chart.donut.PatternPieDataSet

import com.github.mikephil.charting.data.DataSet

import app.ui.util.ColorUtils2

/**
 * Maps visualization query results to pie/donut data sets. Holds state across calls: labelIndices
 * is never reset here, while totalValue is reset at the start of each parse.
 */
public class PieChartDataMapper : BaseChartDataProcessor<DataSet<PieEntry>, Visualization>() {

    /**
     * Maps a group-by element label to its 1-based position, the same numbering parse stores in
     * ChartColumnConfig.height, and is passed to every PatternPieDataSet; a label seen twice keeps
     * its last position.
     */
    private val labelIndices = mutableMapOf<String, Int>()
    private var totalValue : Float = 0f

    /**
     * Copies one data row into a ChartColumnConfig: the table goes into suffix, the x-axis id into
     * unit, the series label into prefix, the parsed metric into scale, and the x-axis label into
     * both description and title. When xConfig has a default color, its parsed int goes into
     * width, which parse later uses as the slice color.
     */
    private fun createEntryInfo(
        table: String,
        data: List<String>,
        xConfig: ChartEventInfo?,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType,
        visualizationType: VisualizationType
    ): ChartColumnConfig {
        val info = ChartColumnConfig(
            headerType = HeaderType.LONG_HEADER_WITH_SUBTITLE,
            fieldType = fieldType,
            format = format,
            visualizationType = visualizationType
        )
        // The metric sits in the second cell, so a row such as ["id", "12.5"] gives scale 12.5f; a
        // shorter row throws IndexOutOfBoundsException and a non-numeric value throws
        // NumberFormatException.
        val metricValue = data[1]
        info.suffix = table
        info.unit = xConfig?.id
        info.prefix = dataSourceLabel
        info.scale = metricValue.toFloat()
        val label = xConfig?.label ?: ""
        info.description = label
        info.title = label

        // colors
        xConfig?.defaultColor?.let { hex ->
            info.width = Color.parseColor(hex)
        }
        return info
    }

    private fun buildPieDataSet(
        pieEntries: List<PieEntry>,
        colors: List<Int>,
        categories: List<ChartCategory>
    ): DataSet<PieEntry> {
        // One category per height (data set index); the first config seen for an index decides its
        // title, color and checked flag.
        val chartCategories = mutableMapOf<Int, ChartCategory>()
        val pieDataSet = PatternPieDataSet(pieEntries, "", labelIndices)

        for (entry in pieDataSet.values) {
            val entryList = entry.data as MutableList<ChartColumnConfig>
            for (config in entryList) {
                // With no previous categories, as on the first parse, every category starts
                // checked; otherwise it is checked only if a checked old category has the same
                // title and index.
                val checked = categories.isEmpty() ||
                        categories.any { cat -> cat.checked && cat.title == config.description && cat.dataSetIndex == config.height }

                if (!chartCategories.containsKey(config.height)) {
                    chartCategories[config.height] = ChartCategory(
                        dataSetIndex = config.height,
                        title = config.description,
                        label = config.description,
                        color = ColorUtils2.toColorString(config.width),
                        checked = checked
                    )
                }
                // valueMax receives totalValue as it stands when this set is built, so with
                // several result items an earlier set sees only the sum up to and including its
                // own item.
                config.valueMax = totalValue
            }
        }
        // Appended rather than replaced, so after parse the list holds the categories of every
        // data set built since parse cleared it.
        this.categories.addAll(chartCategories.values.toList())
        pieDataSet.colors = colors
        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = 5f
        pieDataSet.setDrawIcons(true)
        return pieDataSet
    }

    /**
     * Positions start at 1 to match the xAxis value parse assigns; entries are added or
     * overwritten, never removed.
     */
    private fun mapLabelIndices(groupByElements: MutableList<Element>) {
        groupByElements.forEachIndexed { i, xAxis ->
            labelIndices[xAxis.label] = i + 1
        }
    }

    /**
     * Reads this.categories as filled by the most recent parse, so it should follow parse. The
     * table title uses the series name and falls back to the property label when that name is null
     * or empty.
     */
    public override fun buildChartData(visualization: Visualization): BaseMetadata {
        val headerTitle = visualization.metadata.properties?.headerTitle ?: ""
        val type = visualization.type
        val showTooltip = visualization.metadata.properties?.showTotalValue ?: false
        val isDonut = visualization.metadata.type == VisualizationType.DONUT
        val showMetricLabel = visualization.metadata.properties?.showMetricLabel ?: false
        val seriesName = with(VisualizationUtils) { visualization.buildSeriesName(0) }
        val tableTitle = if (seriesName.isNullOrEmpty()){
            with(VisualizationUtils) { visualization.getPropertyLabel(0) }
        } else {
            seriesName
        }
        val format = createFormat(visualization)
        val yAxisLabel = visualization.metadata.properties?.yAxisTitle
        val xAxisLabel = visualization.metadata.properties?.xAxisTitle
        val columns = getColumnNames()
        val categories = this.categories
        val mode = resolveAggregateType(visualization)

        return PieChartMetadata(
            showTooltip,
            isDonut,
            showMetricLabel,
            columns,
            tableTitle,
            format,
            yAxisLabel,
            xAxisLabel,
            categories,
            mode,
            headerTitle,
            type
        )
    }

    override fun getColumnNames(): List<String> {
        return items.map { it.label }
    }

    override fun assignColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ):
            List<String> {
        // index advances only when a palette color is used, so a matched fixed color does not
        // consume a palette slot.
        var index = 0;
        val colors = mutableListOf<String>()
        elementIds?.forEach { id ->
            val isFixedColorConfig = colorConfig == "CHART_COLOR" || colorConfig == "SINGLE_COLOR"
            if (isFixedColorConfig) {
                val fixedColor = fixedColor.firstOrNull { fc ->
                    fc.field == field.lowercase(Locale.ROOT) && fc.value == id
                }?.hexValue
                fixedColor?.let { color ->
                    colors.add(color)
                    return@forEach
                }
            } else if (index >= ( resolvedColor?.colors?.size ?: 0 )) {
                // Wrap around to the start of the resolved colors
                index = 0
            }
            // Palette fallback wraps around the default palette size.
            val paletteColor = resolvedColor?.colors?.getOrNull(index) ?: defaultColors[index % defaultColors.size]
            // Outside fixed mode with three resolved colors and four ids, the indices run 0, 1, 2,
            // then 3 wraps to 0. With no resolved colors the size is 0, so index resets before
            // every id and each one gets defaultColors[0].
            colors.add(paletteColor)
            index++
        }
        return colors
    }

    override fun createFormat(response: Visualization): Format {
        val data = response.data
        val result = data?.resultList?.firstOrNull()
        val format = result?.response?.metadata?.format
        // Used when the first result carries no format.
        return format ?: Format(0,"", "DAILY")
    }

    public override fun parse(response: Visualization): List<DataSet<PieEntry>> {
        val dataSets = mutableListOf<DataSet<PieEntry>>()
        totalValue = 0f
        val colorSourceType = response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
        // Checked flags are copied before categories is cleared, so a category unchecked in the
        // previous parse stays unchecked in this one.
        val oldCategories = categories.map { it.copy() }
        categories.clear()

        response.data?.resultList?.forEachIndexed { index, item ->
            val metadata = item.response.metadata as? VisualizationDataMetadata ?: return@forEachIndexed
            val metaData = selectGroupBy(item.response.data, metadata)
            val entries = mutableListOf<PieEntry>()
            val colors = mutableListOf<Int>()
            val tableTitle = with(VisualizationUtils) { response.buildSeriesName(index) }

            metaData.groupBy?.elements?.let { elements -> mapLabelIndices(elements) }
            val tableName = metadata.eventData?.table ?: ""
            val entryInfo = buildItemsForXAxis(
                metadata,
                metaData.xAxisKey,
                with(VisualizationUtils) { response.getResolvedMetricColor() },
                response.colors.fixedColorList,
                colorSourceType
            )

            // xAxis is 1-based, matching labelIndices.
            entryInfo.forEachIndexed { i, info ->
                val xAxis = i + 1
                // The first row is skipped, and the remaining rows are matched to this x-axis item
                // by their first cell; an empty row makes first() throw NoSuchElementException.
                item.response.data?.drop(1)?.filter { it.first() == info.id }
                    ?.forEach { bucket ->
                        var defaultValue = 0f
                        // The series label falls back to the property label at this index when the
                        // series name is null or empty.
                        val pieEntry: ChartColumnConfig = createEntryInfo(
                            tableName,
                            bucket,
                            info,
                            metadata.format,
                            tableTitle.takeIf { !it.isNullOrEmpty() } ?: with(VisualizationUtils) { response.getPropertyLabel(index) },
                            resolveAggregateType(response),
                            response.type
                        )
                        pieEntry.height = xAxis
                        defaultValue = pieEntry.scale

                        // The same match rule as in buildPieDataSet, applied to the previous
                        // parse's categories.
                        val checked = oldCategories.isEmpty() ||
                                oldCategories.any { cat -> cat.checked && cat.title == pieEntry.description && cat.dataSetIndex == pieEntry.height }

                        // An unchecked slice stays in the data set with value 0, keeping its color
                        // and category entry.
                        if (!checked) {
                            // Set scale (Y-Axis value) to 0 for unchecked categories
                            defaultValue = 0f
                        }

                        entries.add(
                            PieEntry(
                                defaultValue,
                                pieEntry.description, mutableListOf(pieEntry)
                            )
                        )
                        // colors holds only this result item's slice colors.
                        colors.add(pieEntry.width)
                        // Only checked slices add to totalValue; for example, checked 10 and 30
                        // with an unchecked 20 give 40.
                        if (checked) {
                            totalValue += pieEntry.scale
                        }
                    }
            }
            // Passing oldCategories makes buildPieDataSet derive checked flags from the previous
            // parse, the same rule used for the slice values above.
            val pieDataSet = buildPieDataSet(entries, colors, oldCategories)
            dataSets.add(pieDataSet)
        }
        return dataSets
    }
}
