/*
 * Turns a Visualization response into one stacked bar data set for the chart. parse drives the
 * flow: collectSeriesFromResults fills items (x-axis configs) and seriesConfigs (series configs),
 * groupDataByXValue buckets data rows by x item, series and category, and each bucket becomes a
 * ChartColumnConfig stacked into a BarEntry per x item. buildBarData then sorts, moves any Other
 * bucket last, zeroes unchecked categories and builds the data set. collectSeriesFromResults must
 * run before groupDataByXValue because grouping reads items and seriesConfigs. On a
 * ChartColumnConfig, width carries a color int, height a dataset or pattern index, unit the
 * category key and label the x item id.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.data.BarDataSet
import android.graphics.Color
import app.chart.ChartColumnConfig
import app.chart.ChartEventInfo
import app.chart.DataPoint
import app.chart.BaseMetadata
import app.chart.FieldType
import app.chart.HeaderType
import app.chart.VisualizationUtils
import app.chart.bar.PatternedBarDataSet
import app.ui.util.ColorUtils2
import zenmetix.IndexedValueSource
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.EventData
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SortByField
import com.zennetec.sdk.rest.models.visualization.SortByOrder
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class VisualizationChartMapper : BaseChartDataProcessor<BarDataSet, Visualization>() {

    /**
     * Series configs from every result, deduplicated by id. They are used to name and color
     * entries in createEntryInfo, to attach categories in addFilteredRow, and as base colors in
     * createBarDataSet.
     */
    private val seriesConfigs = mutableListOf<ChartEventInfo>()
    private val lock = Any()

    companion object {}

    /**
     * Element id to its 1-based position in its groupBy; a later group with the same id overwrites
     * the earlier value. Null ids are stored under the empty key.
     */
    private val elementIndexById = mutableMapOf<String?, Int>()

    /**
     * Uses the first result's format, or a default format when no result carries one.
     */
    override fun createFormat(response: Visualization): Format =
        response.data?.resultList?.firstOrNull()?.response?.metadata?.format
            ?: Format(0, "", "DAILY")

    override fun parse(response: Visualization): List<BarDataSet> {
        // Sorted by dataset index (height), so the categories built from it come out in that
        // order.
        var categoriesMap = sortedMapOf<Int, ChartCategory>()
        var entries = mutableListOf<Entry>()
        collectSeriesFromResults(response)
        // Each key pairs an x item with a DataPoint. Each value pairs the x item's position in
        // items at grouping time with its row cells.
        val dataFilteredByXValue = groupDataByXValue(items, response)
        val visualizationMetadata = response.data?.resultList?.lastOrNull()?.response?.metadata as? VisualizationDataMetadata
        val eventData: EventData? = visualizationMetadata?.eventData
        val sortByField = response.metadata.properties?.sortBy
        val sortByOrder = response.metadata.properties?.sortByOrder
        // True when there is more than one result or any row has more than two columns; null when
        // the response has no result list.
        val isSingleColumn = response.data?.resultList?.let { hasMultiColumnData(it) }
        if (isSingleColumn == true) {
            items = sortXValues(sortByField, sortByOrder, items).toMutableList()
        }
        // With several results, each result is its own metric: series names are built per result
        // and the stack index comes from the series index.
        val isVo = (response.data?.resultList?.size ?: 0) > 1
        items.forEachIndexed { index, entryInfo ->
            val filteredData = dataFilteredByXValue.filterKeys { it.first.id == entryInfo.id }
            filteredData.entries.forEach { it ->
                val value = it.value.first.toFloat()
                val seriesIndex: Int = it.key.second.seriesIndex
                val format = response.data?.resultList?.get(seriesIndex)?.response?.metadata?.format

                val item: ChartColumnConfig = createEntryInfo(eventData?.table, it.value.second, entryInfo, seriesConfigs, format,
                    with(VisualizationUtils) { response.buildSeriesName(seriesIndex, isMultiMetric = isVo) }, resolveAggregateType(response),
                    it.key.second, response.type)
                val y = item.scale
                // A height of -1 means no element index was found. Example: with one result and no
                // element match, the third x item gets height 3. With several results, series 0
                // gets height 1.
                if (item.height == -1 || isVo) {
                    item.height = if(isVo) seriesIndex + 1 else index + 1
                }
                resolveEntryColor(response, item, seriesIndex, it.key.second.categoryIndex)
                addCategoryIfMissing(item, categoriesMap)
                // Stacking keeps yVals and the entry's data list in step: segment i's value and
                // its config share index i. buildBarData relies on this when it zeroes segments.
                val existsEntry = entries.firstOrNull { it.x == value } as BarEntry?
                when {
                    existsEntry != null -> {
                        val newStackedValues = existsEntry.yVals.toMutableList()
                        newStackedValues.add(y)
                        (existsEntry.data as? MutableList<ChartColumnConfig?>)?.add(item)
                        existsEntry.setVals(newStackedValues.toFloatArray())
                    }
                    else -> entries.add(BarEntry(value, listOf(y).toFloatArray(), mutableListOf(item)))
                }
            }
        }
        return buildBarData(response.metadata.properties, entries, categoriesMap, isSingleColumn ?: false)
    }

    /**
     * Column names come from items as the last parse left them, so call this after parse to get
     * the reordered labels.
     */
    override fun buildChartData(visualization: Visualization): BaseMetadata {
        return BaseMetadata(getColumnNames(), with(VisualizationUtils) { visualization.getDataSourceLabel(0) } ?: "",
            createFormat(visualization), visualization.metadata.properties?.yAxisTitle
        , visualization.metadata.properties?.xAxisTitle, categories = categories
        , fieldType = resolveAggregateType(visualization), chartTitle = visualization.metadata.properties?.headerTitle ?: "", visualizationType = visualization.type)
    }

    override fun getColumnNames(): List<String> {
            val names = mutableListOf<String>()
            for (item in items) {
                names.add(item.label)
            }
            return names
        }

    override fun buildItemsForXAxis(
        metadata: VisualizationDataMetadata,
        xAxisKey: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<ChartEventInfo> {
        val xAxisItems = mutableListOf<ChartEventInfo>()
        // Only groupBy entries whose id equals the x-axis key are considered.
        for (groupBy in metadata.groupBy.filter { it.id == xAxisKey }) {
            val elements = if (!groupBy.sortedElements.isNullOrEmpty()) {
                // Elements listed in sortedElements follow that order. Unlisted ones get a null
                // key, which compareBy ranks first, so with sortedElements [b, a] and elements [a,
                // c, b] the result is [c, b, a].
                val sortIndexById = groupBy.sortedElements?.withIndex()?.associate { (index, element) -> element.id to index }
                groupBy.elements?.sortedWith(compareBy<Element> { sortIndexById?.get(it.id) })
            } else {
                groupBy.elements
            }
            // Stops at the first group that contributes items
            if (xAxisItems.addAll(buildItems(groupBy.id ?: groupBy.label ?: "", elements, resolvedColor, fixedColor, colorConfig))) {
                break
            }
        }
        return xAxisItems
    }

    /**
     * Only responses with several results override width; a single result keeps the color set in
     * createEntryInfo. The returned color is the entry's resulting width, or null when no metric
     * color exists at the row index.
     */
    private fun resolveEntryColor(
        visualization: Visualization,
        entryInfo: ChartColumnConfig,
        seriesIndex: Int,
        categoryIndex: Int
    ): Int? {
        fun getColor(
            vizNow: Visualization,
            index: Int,
            rowIndex: Int
        ): Int? {
            // getOrNull returns null for an out-of-range row index, leaving width unchanged.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            return with(VisualizationUtils) { vizNow.getResolvedMetricColor(index) }?.colors?.getOrNull (rowIndex)?.let { color ->
                Color.parseColor(color)
            }
        }
        // A SINGLE_COLOR source picks the color row by category; any other source picks it by
        // series.
        val useRow = visualization.metadata.properties?.colorConfig?.sourceType?.name.orEmpty() == "SINGLE_COLOR"
        val resolvedRowIndex = when {
            useRow -> categoryIndex
            else   -> seriesIndex
        }
        val mrs = visualization.data?.resultList?.size ?: 0
        return if (mrs > 1) {
            getColor(visualization, seriesIndex, resolvedRowIndex)?.also {
                entryInfo.apply {
                    width = it
                }
            }
        } else {
            entryInfo.width
        }
    }

    /**
     * The header row counts too, so a wide header alone makes this true.
     */
    private fun hasMultiColumnData(resultList: List<Result>): Boolean =
        resultList.size > 1 || resultList.any { result ->
            result.response.data?.any { row -> row.size > 2 } == true
        }

    /**
     * For bar entries y is the sum of the stacked values, so sorting by y ranks bars by their
     * totals.
     */
    private fun sortEntries(
        sortByOrder: SortByOrder?,
        sortByField: SortByField?,
        entries: List<Entry>
    ): List<Entry> {
        val xAxisKeys = sortByField == SortByField.NAME || sortByField == SortByField.REPORT_RANGE || sortByField == SortByField.CHOICE

        // Sorting by name, report range or choice keeps the incoming order. Any other field sorts
        // by y in the configured order.
        return if (xAxisKeys) entries else when (sortByOrder) {
            SortByOrder.Desc -> entries.sortedByDescending { it.y }
            else -> entries.sortedBy { it.y }
        }
    }

    /**
     * Only NAME reorders the x items. Labels that are not Strings compare as null and sort first
     * in ascending order.
     */
    private fun sortXValues(
        sortBy: SortByField?,
        sortByOrder: SortByOrder?,
        xValuesConfig: List<ChartEventInfo>
    ): List<ChartEventInfo> {
        if (sortBy == SortByField.NAME) {
            return when (sortByOrder) {
                SortByOrder.Desc -> xValuesConfig.sortedByDescending { it.label as? String }

                else -> xValuesConfig.sortedBy { it.label as? String }
            }
        }
        return xValuesConfig
    }

    private fun collectSeriesFromResults(response: Visualization) {
        response.data?.resultList?.withIndex()?.filter {
            // Results without data rows are skipped. The index passed on is the position in the
            // full list.
            !it.value.response.data.isNullOrEmpty()
        }?.forEach { (resultIndex, result) ->
            val visualizationData = result.response.metadata as? VisualizationDataMetadata ?: return@forEach
            // Chooses the groupBy and x-axis key for this result's rows; elements of the chosen
            // groupBy are indexed for entry heights.
            val groupBy = selectGroupBy(result.response.data, visualizationData)

            groupBy.groupBy?.elements?.let { elements ->
                indexGroupByElements(elements)
            }

            val xAxisAttributeKey = groupBy.xAxisKey
            val seriesConfig = buildItemsForXAxis(visualizationData, xAxisAttributeKey,
                with(VisualizationUtils) { response.getResolvedMetricColor(resultIndex) },
                response.colors.fixedColorList,
                response.metadata.properties?.colorConfig?.sourceType?.name.orEmpty())
            // New x items are appended and duplicates by id are ignored, so across results items
            // is the union in first-seen order.
            seriesConfig.forEach { candidate ->
                if (items.none { it.id == candidate.id }) items.add(candidate)
            }
            // Runs after each result, so the last result with data has the final say on order,
            // with earlier order kept only among ties.
            sortSeriesByLabels(result)
            val items = buildItemsFromGroups(visualizationData, with(VisualizationUtils) { response.getResolvedMetricColor(resultIndex) },
                response.colors.fixedColorList, response.metadata.properties?.colorConfig?.sourceType?.name.orEmpty()).let {
                // With several groupBy entries, as many leading items are dropped as the first
                // groupBy has elements, leaving the later groups' items as series.
                if (visualizationData.groupBy.size > 1) {
                    it.drop(visualizationData.groupBy.first().elements?.size ?: 0)
                } else {
                    it
                }
            }
            items.forEach { candidate ->
                if (seriesConfigs.none { it.id == candidate.id }) seriesConfigs.add(candidate)
            }
        }
    }

    private fun sortSeriesByLabels(
        result: Result
    ) {
        // Row 0 is the header and is skipped. The first cell of each later row gives the label
        // order, with duplicates kept at their first position.
        val labels: List<String> = result.response.data?.drop(1)?.map { row -> row.first() }?.distinct().orEmpty()
        val labelToIndex = labels.withIndex().associate { (index, label) -> label to index }

        // Items whose id is not among the labels get null and go first. The sort is stable, so
        // labels [b, a] turn items [a, c, b] into [c, b, a].
        items = items.sortedWith(
            compareBy<ChartEventInfo, Int?>(nullsFirst()) { item -> labelToIndex[item.id] }
        ).toMutableList()
    }

    private fun indexGroupByElements(groupByElements: List<Element>) {
        // Positions are 1-based: elements [x, y] give x→1 and y→2.
        groupByElements.forEachIndexed { index, element ->
            elementIndexById[element.id.orEmpty()] = index + 1
        }
    }

    private fun buildBarData(props: VisualizationProperties?,
        entries: MutableList<Entry>,
        categoriesMap: MutableMap<Int, ChartCategory>,
        isSingleColumn: Boolean
    ): List<BarDataSet> {
        var sortedEntries = entries
        val sets = mutableListOf<BarDataSet>()
        val colors = mutableListOf<Int>()
        val patterns = mutableListOf<Int>()
        val newItemsConfig = mutableListOf<ChartEventInfo>()
        if (isSingleColumn) {
            // When no order is configured, bars are sorted by descending total.
            val sortOrder = props?.sortByOrder ?: SortByOrder.Desc
            sortedEntries = sortEntries(sortOrder, props?.sortBy, entries).toMutableList()
        }
        // The Other item is found by its label, while its entry is matched through the entry
        // configs' label, which createEntryInfo sets to the x item id.
        val otherValuesIndex = items.indexOfFirst {
            it.label == "Other"
        }
        // An "Other" bucket is moved to the end after sorting. Its entry is found by the id of the
        // Other item in items.
        val otherEntry = items.getOrNull(otherValuesIndex)?.let { other ->
            entries.firstOrNull { e -> (e.data as? List<*>)?.any { (it as? ChartColumnConfig)?.label == other.id } == true }
        }
        if (otherEntry != null) {
            // When entries were not sorted, sortedEntries is the same list as entries, so the move
            // happens in place.
            sortedEntries.removeIf { it.x == otherEntry.x }
            sortedEntries.add(otherEntry)
        }
        // x values are reassigned to positions 0..n-1 in final order, replacing the grouped
        // indices.
        sortedEntries.forEachIndexed { index: Int, entryData: Entry ->
            entryData.x = index.toFloat()
            (entryData.data as MutableList<ChartColumnConfig>).forEachIndexed { index, entryInfo ->
                val xAsValue = entryInfo.label
                // Categories here are the ones from the previous parse. This keeps each category's
                // checked state across renders.
                val groupCategory = categories.firstOrNull { it.title == entryInfo.description && it.dataSetIndex == entryInfo.height }
                // A segment whose category exists but is unchecked has its stacked value set to 0.
                // The data index is its yVals index because parse appends both together.
                if (categories.isNotEmpty() && groupCategory?.checked != true && entryInfo.scale > 0){
                    (entryData as BarEntry).let {
                        val newArray = it.yVals.toMutableList()
                        newArray[index] = 0f
                        it.setVals(newArray.toFloatArray())
                    }
                }

                if (xAsValue != null) {
                    val matchingItem : ChartEventInfo? = items.firstOrNull {  it.id == xAsValue }
                    if (matchingItem != null) {
                        newItemsConfig.add(matchingItem)
                    }
                }
                // Colors and patterns are flattened one per stack segment, in entry order then
                // segment order.
                colors.add(entryInfo.width)
                patterns += entryInfo.height
            }
        }

        // This parse's categories replace the previous list; addCategoryIfMissing already carried
        // the checked state over through isCheckable.
        categories = categoriesMap.values.toMutableList()
        if (newItemsConfig.isNotEmpty()) {
            // Items shrink to the x items that actually have entries, in final bar order without
            // duplicates. When no matches are found, items is left unchanged.
            items = newItemsConfig.distinct().toMutableList()
        }
        // The base colors from seriesConfigs are replaced by the per-segment colors collected
        // above.
        createBarDataSet(seriesConfigs, sortedEntries.toMutableList(), patterns)?.let { bar ->
            bar.setColors(colors)
            bar.setDrawValues(false)
            sets.add(bar)
        }
        return sets
    }

    private fun groupDataByXValue(
        xValuesConfig: List<ChartEventInfo>,
        response: Visualization
    ): MutableMap<Pair<ChartEventInfo, DataPoint>, Pair<Int, MutableList<String>>> {
        val dataFilteredByXValue = mutableMapOf<Pair<ChartEventInfo, DataPoint>, Pair<Int, MutableList<String>>>()
        xValuesConfig.forEachIndexed { index, xAxisValue ->
            response.data?.resultList
                ?.withIndex()?.filter { !it.value.response.data.isNullOrEmpty()}
                ?.forEach { (index2, result) ->
                    ((result.response.metadata as? VisualizationDataMetadata)?.let { metadata ->
                        result.response.data
                            ?.drop(1)
                            ?.filter { it.first() == xAxisValue.id }?.let { data ->
                                val groupBy = selectGroupBy(result.response.data, metadata)
                                // Column of "value" in the header row; the fallback applies only
                                // when there is no header row.
                                val valueIndex = result.response.data?.firstOrNull()?.indexOf("value") ?: 1
                                val mrs = response.data?.resultList?.size ?: 0
                                // With several results, each row's category key is its second
                                // cell.
                                if (mrs > 1) {
                                    data.forEach { d ->
                                        addFilteredRow(dataFilteredByXValue, index2, index, d[1], xAxisValue, d, groupBy.categoryIndex, valueIndex)
                                    }
                                } else {
                                    // With one result, rows are bucketed by groupBy element, in
                                    // element order, using the category column. Rows whose
                                    // category cell matches no element are dropped.
                                    groupBy.groupBy?.elements?.forEach { group ->
                                        val dataByGroup = data.filter { item ->
                                            item[groupBy.categoryIndex] == group.id
                                        }
                                        dataByGroup.forEach {
                                            addFilteredRow(dataFilteredByXValue, index2, index, group.id.orEmpty(), xAxisValue, it, groupBy.categoryIndex, valueIndex)
                                        }
                                    }
                                }
                            }
                    })

                }
        }
        return dataFilteredByXValue
    }

    /**
     * index2 is the result's position in the full result list and index is the x item's position.
     * The row becomes a DataPoint carrying the series index, the matching series config (only for
     * rows with more than two cells), and the category and value columns.
     */
    private fun addFilteredRow(
        dataFilteredByXValue: MutableMap<Pair<ChartEventInfo, DataPoint>, Pair<Int, MutableList<String>>>,
        index2: Int,
        index: Int,
        categoryKey: String,
        xConfig: ChartEventInfo,
        data: List<String>,
        categoryIndex: Int,
        valueIndex: Int,
    ) {
        val candidate = xConfig to DataPoint(
            index2, seriesConfigs.takeIf { data.size > 2 }?.firstOrNull { it.id == categoryKey }, categoryIndex, valueIndex)
        // A duplicate is a key with the same x id, category id and series index. Its cells are
        // appended through a lookup by the candidate key, so the list grows by whole rows of
        // cells.
        if (dataFilteredByXValue.keys.any {
                it.first.id == candidate.first.id &&
                it.second.category?.id == candidate.second.category?.id &&
                it.second.seriesIndex == candidate.second.seriesIndex
        }) {
            // createEntryInfo reads only the category and value columns by index, so only the
            // first row's cells decide the entry.
            dataFilteredByXValue[candidate]?.second?.addAll(
                data
            )
        } else {
            dataFilteredByXValue.put(
                candidate,
                Pair(index, data.toMutableList())
            )
        }
    }

    /**
     * One category per dataset index: the first entry with a given height fixes its title and
     * color.
     */
    private fun addCategoryIfMissing(
        entryInfo: ChartColumnConfig,
        categoriesMap: MutableMap<Int, ChartCategory>
    ) {
        val category = categories.firstOrNull { it.title == entryInfo.description
                && it.dataSetIndex == entryInfo.height }
        // A new category starts checkable when there were no previous categories, or when the
        // previous matching one was checked.
        val isCheckable = categories.isEmpty() || category?.checked == true
        if (!categoriesMap.containsKey(entryInfo.height)) {
            categoriesMap[entryInfo.height] =
                ChartCategory(
                    entryInfo.height, entryInfo.description, entryInfo.description,
                    ColorUtils2.toHexString(entryInfo.width), isCheckable
                )
        }
    }

    /**
     * Builds one stack segment. unit is the category cell (column 1 by default) and scale is the
     * value cell (column 2 by default). toFloat throws NumberFormatException on non-numeric text.
     */
    private fun createEntryInfo(
        table: String?,
        data: MutableList<String>,
        xConfig: ChartEventInfo?,
        seriesConfigList: List<ChartEventInfo>,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType,
        configKey: DataPoint?,
        visualizationType: VisualizationType
    ): ChartColumnConfig {
        val entryInfo = ChartColumnConfig(HeaderType.NUMERIC_HEADER, fieldType, format, visualizationType).apply {
            suffix = table
            unit = data[configKey?.categoryIndex ?: 1]
            scale = data[configKey?.valueIndex ?: 2].toFloat()
        }
        // A known element id sets the dataset index. Otherwise height keeps whatever
        // ChartColumnConfig starts with, which parse treats as -1.
        if (elementIndexById.containsKey(entryInfo.unit)) {
            elementIndexById[entryInfo.unit]?.let {
                entryInfo.height = it
            }
        }
        // A matching series config supplies the description, the event query and, when present,
        // the color.
        seriesConfigList.firstOrNull { it.id == entryInfo.unit }?.let { resolved ->
            entryInfo.apply {
                description = resolved.label
                xAxisField = resolved.eventData?.query
                resolved?.defaultColor?.let {
                    width = Color.parseColor(it)
                }
            }
        }
        // A non-null series name wins over the series config's label.
        dataSourceLabel?.let {
            entryInfo.description = it
        }
        entryInfo.apply {
            title = xConfig?.label ?: ""
            // The x item id is stored as label; buildBarData matches on it to find the Other
            // bucket and to rebuild items.
            label = xConfig?.id
        }

        return entryInfo
    }

    private fun createBarDataSet(
        seriesConfigList: List<ChartEventInfo>,
        values: List<Entry>,
        patternsKeys: List<Int>,
    ): SeriesPatternBarDataSet? {
        // Returns null when values is not a MutableList; buildBarData always passes a fresh
        // mutable copy.
        return (values as? MutableList<Entry>)?.let {
            SeriesPatternBarDataSet(values, patternsKeys).apply {
                // Series without a default color contribute null.
                val colors = seriesConfigList.map { it.defaultColor?.let { color -> Color.parseColor(color) } }
                this.setColors(colors)
            }
        }
    }

    /**
     * Supplies a pattern key for each stack segment through IndexedValueSource.
     */
    class SeriesPatternBarDataSet(list: List<Entry>, private val patternsKeys: List<Int>) :
        PatternedBarDataSet(list as MutableList<BarEntry>, "", patternsKeys), IndexedValueSource {

        override fun getValueAt(index: Int): Int {
            // With no keys, every segment gets pattern 1.
            if (patternsKeys.isEmpty()) {
                return 1
            }
            if (index < patternsKeys.size) {
                return patternsKeys[index]
            }
            // Indexes past the list wrap modulo 10, and any wrapped index still too large takes
            // the last key. With keys [1, 2, 3], index 11 gives 2 and index 14 gives 3.
            val sn = index % 10
            return if (sn >= patternsKeys.size) patternsKeys[patternsKeys.size - 1] else patternsKeys[sn]
        }

        /**
         * Position of e in this set's entries, or -1 when absent.
         */
        override fun getEntryIndex(e: BarEntry?): Int {
            return values.indexOf(e)
        }
    }
}
