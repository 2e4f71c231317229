/*
 * Turns visualization metadata into colored ChartEventInfo entries for charts. buildItems does the
 * main work: assignColors gives one color per element, and then each element becomes one entry.
 * buildItemsFromGroups runs buildItems over every group-by and falls back to the metadata series
 * when nothing comes out. buildItemsForXAxis runs it only over groups whose id equals the x-axis
 * key, and it replaces the shared items list with the result. Subclasses supply the column names,
 * the chart data and the format, while selectGroupBy and resolveAggregateType read the response to
 * choose the grouping and the value type.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import app.chart.BaseMetadata
import app.chart.defaultColors
import app.chart.ChartEventInfo
import app.chart.ColorPalette
import app.chart.FieldType
import app.chart.GroupByMapping
import app.chart.ResponseMapper
import app.chart.VisualizationUtils
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import java.security.SecureRandom

abstract class BaseChartDataProcessor<E: IDataSet<*>, T>: ResponseMapper<E, T> {

    companion object

    /**
     * Replaced with a fresh list on each buildItemsForXAxis call, so earlier entries do not carry
     * over.
     */
    var items = mutableListOf<ChartEventInfo>()

    /**
     * Supplies colors by index when no resolved color is available for an element.
     */
    protected val colorPalette = ColorPalette(defaultColors)

    var categories: MutableList<ChartCategory> = ArrayList()

    abstract fun getColumnNames(): List<String>

    abstract fun buildChartData(visualization: Visualization): BaseMetadata

    abstract fun createFormat(response: T): Format

    /**
     * Returns one color per element id, in the same order, and an empty list when elementIds is
     * null. A fixed color applies only when colorConfig is CHART_COLOR or SINGLE_COLOR and a
     * FixedColor has the lowercased field and the same value as the id. Only elements without a
     * fixed color advance the index.
     */
    protected open fun assignColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<String> {
        val colors = mutableListOf<String>()
        var index = 0
        elementIds?.forEach { id ->
            val color = if (colorConfig == "CHART_COLOR" || colorConfig == "SINGLE_COLOR") {
                fixedColor.firstOrNull { it.field == field.lowercase() && it.value == id }?.hexValue
            } else null

            if (color != null) {
                colors.add(color)
            } else {
                // Wraps to the start once resolved colors run out; with no resolved colors the
                // index keeps advancing, so each element takes the next palette color.
                val resolvedCount = resolvedColor?.colors?.size ?: 0
                if (resolvedCount > 0 && index >= resolvedCount) {
                    index = 0
                }
                // Example: with no resolved colors, three unfixed elements take palette colors 0,
                // 1 and 2; with resolved colors [A, B] they take A, B, A.
                val hexColor = resolvedColor?.colors?.getOrNull(index)
                    ?: colorPalette.colorAt(index)
                colors.add(hexColor)
                index++
            }
        }
        return colors
    }

    open fun buildItems(
        field: String,
        elements: List<Element>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String,
    ): List<ChartEventInfo> {
        val result = mutableListOf<ChartEventInfo>()

        // A null id becomes an empty string so the id list stays the same length as elements,
        // which lets colors[index] line up with each element.
        val allElementIds = elements?.map { it.id ?: "" }

        val colors = assignColors(field, allElementIds, resolvedColor, fixedColor, colorConfig)

        elements?.forEachIndexed { index, element ->
            val color = colors[index]
            val attachedSeries = element.series
            var seriesMatched = false

            if (attachedSeries != null) {
                for (series in attachedSeries) {
                    val type = series.type ?: ""

                    val item = ChartEventInfo(
                        id = series.id,
                        label = element.label,
                        type = type,
                        defaultColor = color,
                        field = field,
                        elementId = element.id,
                        eventData = element.eventData
                    )

                    // Adding to a mutable list returns true, so only the first series of an
                    // element produces an entry, and the break ends the loop.
                    if (result.add(item)) {
                        seriesMatched = true
                        break
                    }
                }
            }

            // Covers elements whose series is null or empty; the entry is keyed by the element id
            // and has no elementId.
            if (!seriesMatched) {
                result.add(
                    ChartEventInfo(
                        id = element.id,
                        label = element.label,
                        type = "",
                        defaultColor = color,
                        field = field,
                        elementId = null,
                        eventData = element.eventData
                    )
                )
            }
        }
        return result
    }

    /**
     * Each group's items use the group id, or else its label, or else an empty string as the
     * field.
     */
    open fun buildItemsFromGroups(metadata: VisualizationDataMetadata, resolvedColor: ResolvedColor?, fixedColor: List<FixedColor>, colorConfig: String): List<ChartEventInfo> {
        val result = mutableListOf<ChartEventInfo>()
        metadata.groupBy.forEach { group ->
            result.addAll(
                buildItems(
                    group.id ?: group.label ?: "",
                    group.elements,
                    resolvedColor,
                    fixedColor,
                    colorConfig
                )
            )
        }
        // When the groups yield nothing, every metadata series gets one entry with no field,
        // colored as if it were an element with an empty field name.
        if (result.isEmpty()) {
            val fallbackColors =
                assignColors("", metadata.series.map { it.id ?: "" }, resolvedColor, fixedColor, colorConfig)
            metadata.series.forEachIndexed { idx, series ->
                result.add(
                    ChartEventInfo(
                        id = series.id,
                        label = series.label ?: "",
                        type = series.type ?: "",
                        defaultColor = fallbackColors[idx],
                        field = null,
                        elementId = null,
                        eventData = null
                    )
                )
            }
        }
        return result
    }

    /** Rebuilds [items] from the groups whose id matches the x-axis key */
    open fun buildItemsForXAxis(
        metadata: VisualizationDataMetadata,
        xAxisKey: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String,
    ): List<ChartEventInfo> {
        items = mutableListOf()

        // When xAxisKey is null, this keeps groups whose id is also null.
        metadata.groupBy
            .filter { it.id == xAxisKey }
            .forEach { group ->
                val built = buildItems(
                    group.id ?: group.label ?: "",
                    group.elements,
                    resolvedColor,
                    fixedColor,
                    colorConfig
                )
                items.addAll(built)
                // Stop at the first matching group that yields items
                if (built.isNotEmpty()) return items
            }

        return items
    }

    /**
     * Takes the first result whose metadata has an aggregate and matches its fieldType string
     * against FieldType.asString. It falls back to Numeric when there is no such result or no enum
     * value matches.
     */
    open fun resolveAggregateType(visualization: Visualization): FieldType {
        val aggregateType = visualization.data
            ?.resultList
            ?.firstOrNull { it.response.metadata?.aggregate != null }
            ?.let { it.response?.metadata?.aggregate?.fieldType?.let { fieldType ->
                FieldType.values().firstOrNull { it.asString == fieldType }
            } }
            ?: FieldType.Numeric
        return aggregateType
    }

    fun selectGroupBy(
        data: List<List<String?>>?,
        md: VisualizationDataMetadata
    ): GroupByMapping {
        // The first data row is read as the list of column keys. Example:
        // ["date","region","count"] has more than two keys and no "change", so the data id is
        // "region" with index 1. ["date","count"] gives "date" with index 0. The group is null
        // when no group-by id matches.
        val keys = data?.firstOrNull().orEmpty()

        val xAxisId = keys.getOrNull(0)
        var dataIdx = 0
        val dataId: String? = if (keys.size > 2 && !keys.contains("change")) {
            dataIdx = 1
            keys.getOrNull(1)
        } else {
            xAxisId
        }

        val group = md.groupBy.firstOrNull { it.id == dataId }
        return GroupByMapping(group, xAxisId, dataIdx)
    }

    // Generates a random color as a hex string
    fun randomHexColor(): String {
        val secureRandom = SecureRandom()
        val color = secureRandom.run {
            val red = nextInt(256)   // Random value between 0 and 255
            val green = nextInt(256) // Random value between 0 and 255
            val blue = nextInt(256)  // Random value between 0 and 255

            // The three components are sent as a comma-separated string, and parseRgbColor's int
            // result is what gets converted to hex.
            VisualizationUtils.parseRgbColor("$red,$green,$blue")
        }
        // Integer.toHexString writes the int as unsigned hex digits with no prefix.
        return color.let { Integer.toHexString(it) }
    }
}
