/*
 * Turns a Visualization's result tables into MPAndroidChart line data sets, plus the x-axis
 * labels, legend categories and metadata that go with them. parse first builds one XConfig per
 * data row with buildXConfigs. It then walks each result's rows and series columns into Entry
 * objects grouped by a (column position, label) key, and hands each group to buildDataSets, which
 * creates the data set and its ChartCategory. When the x-axis threshold is reached, pruneXValues
 * drops long runs of empty x values and renumbers the rest. buildChartData and getColumnNames read
 * xLabelsByValue and labels, which only parse fills, so parse must run first.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.graphics.Color
import app.chart.BaseMetadata
import app.chart.ChartColumnConfig
import app.chart.FieldType
import app.chart.HeaderType
import app.chart.LineMetadata
import app.chart.VisualizationUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.DataGroupBy
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Locale
import java.util.SortedMap

/**
 * Builds line data sets and chart metadata from visualization results.
 */
open class BaseChartDataBuilder(
    // null means no threshold is enforced
    private val xAxisThreshold: Int?,
) : BaseChartDataProcessor<ILineDataSet, Visualization>() {

    companion object {}

    /**
     * Distinct x labels from the last parse; getColumnNames returns this same list.
     */
    private val labels = mutableListOf<String>()
    /**
     * Maps an x position to its label; rebuilt at the end of parse and rekeyed by pruneXValues
     * when entries move.
     */
    protected var xLabelsByValue = mutableMapOf<Float, String>()
    var xConfigs: MutableList<XConfig> = mutableListOf()
        private set
    /**
     * True when the last parse produced at least xAxisThreshold x configs; stays false when the
     * threshold is null.
     */
    var thresholdReached = false
        private set
    /**
     * Keyed by raw x value; true once any series has a non-zero y there. Only pruneXValues
     * consumes it.
     */
    var xValueExistence: SortedMap<Float, Boolean> = sortedMapOf()
        private set

    /**
     * value is the parsed x, stringValue the raw cell, index the plotted position when the
     * threshold is not reached, and resultIndex the result the row came from.
     */
    data class XConfig(val value: Float, val stringValue: String, var index: Float, val label: String, val resultIndex: Int)

    /**
     * Hook run by buildDataSets for each entry after its entry infos are attached, with the entry
     * before it in the same data set, or null for the first entry.
     */
    open fun onEntryProcessed(entry: Entry, prevEntry: Entry?, response: Visualization) {

    }

    /**
     * Hook that lets subclasses change which x values pruneXValues treats as empty; the default
     * returns the map unchanged.
     */
    open fun filterXValues(response: Visualization, xValuesExistingMap: Map<Float, Boolean>): Map<Float, Boolean>  {
        return xValuesExistingMap
    }

    /**
     * The keys must be the raw x values, which is how parse places entries once thresholdReached
     * is true.
     */
    private fun pruneXValues(dataSetList: List<ILineDataSet>,
                    xValuesExistingMap: Map<Float, Boolean>) {

        // A fixed copy to read neighbours from, so removals from filteredMap don't shift the
        // indices being checked.
        val existingMap = xValuesExistingMap.toMap()

        val filteredMap = xValuesExistingMap.toSortedMap()

        // drop x values that have no value while both neighbours have none either
        val iterator = existingMap.toSortedMap().values.indices.iterator()
        while(iterator.hasNext()) {
            val index = iterator.next()
            // Indices run in the order of the given map's keys, so prev and next are neighbours in
            // that order.
            val xExists = existingMap.keys.elementAtOrNull(index)
            val currentXValue = existingMap.keys.elementAtOrNull(index)?.let { existingMap[it] }

            val prevXValue = existingMap.keys.elementAtOrNull(index - 1)?.let { existingMap[it] }
            val nextXValue = existingMap.keys.elementAtOrNull(index + 1)?.let { existingMap[it] }

            // The first and last keys are never removed, because their missing neighbour gives
            // null, not false. Example: {1:true, 2:false, 3:false, 4:false, 5:true} removes only
            // 3, since 2 and 4 each have a true neighbour.
            if (currentXValue == false
                && currentXValue == prevXValue
                && currentXValue == nextXValue
                && xExists != null) {

                filteredMap.remove(xExists)

                xLabelsByValue.remove(xExists)
            }
        }
        var newPosition = 0f
        // Renumbers the surviving keys in ascending order from 0; in that example 1→0, 2→1, 4→2,
        // 5→3.
        val xValueMapping = filteredMap.keys.associateWith { newPosition++ }.toMutableMap()
        for (dataSet in dataSetList as List<LineDataSet>) {

            val list = dataSet.values

            // Iterates a copy because entries are removed from the data set's own list inside the
            // loop.
            val entryListCopy = list.toMutableList()

            entryListCopy.indices.forEach{ i ->
                val entry = entryListCopy[i]

                if(!filteredMap.containsKey(entry.getX())) {
                    dataSet.values.remove(entry)
                } else {
                    val label = xLabelsByValue.get(entry.getX())
                    val oldXValue = entry.getX()
                    entry.setX(xValueMapping[entry.getX()]!!)
                    // The label moves from the old raw value to the new position; an empty label
                    // is stored when the old value had none.
                    xLabelsByValue.remove(oldXValue)
                    // keep the label under the entry's new x position
                    xLabelsByValue.getOrPut(entry.getX()) {
                        label ?: ""
                    }
                }

            }
            // Lets the data set recompute its bounds from the changed entries.
            dataSet.notifyDataSetChanged()

        }

    }

    /**
     * Boolean group-by fields plot as 1 or 0; any other text goes through toFloat, which throws
     * NumberFormatException when the text is not a number.
     */
    private fun parseValue(xString: String, dataGroupBy: DataGroupBy?): Float {
        return dataGroupBy?.let {
            when (dataGroupBy.fieldType) {
                "boolean" -> if(xString.toBoolean()) 1f else 0f
                else -> xString.toFloat()
            }
        } ?: xString.toFloat()
    }

    /**
     * Row 0 of each result is the header, so labelIdx counts only data rows. xIndex keeps counting
     * across results, so with one result each row gets its own running position.
     */
    private fun buildXConfigs(response: Visualization): MutableList<XConfig> {
        val resConfigs = mutableListOf<XConfig>()
        val hasSubgroup = (response.data?.resultList?.size ?: 0) > 1
        val results = getResults(response)
        var xIndex = 0f
        results?.forEachIndexed { resIdx, res ->
            val metaData: VisualizationDataMetadata? = res.response.metadata as? VisualizationDataMetadata
            metaData?.let {
                res.response.data
                    ?.drop(1)
                    ?.forEachIndexed { labelIdx, resultEntry ->
                        val format = res.response.metadata?.format
                        val dataLabels = format?.dateLabels ?: mutableListOf()

                        // The group-by is looked up by the id in the header's first cell, the x
                        // column.
                        val dataGroupBy = findGroupBy(res.response.data?.first()?.get(0), metaData)

                        val xValue = parseValue(resultEntry.first(), dataGroupBy)
                        // Uses the result's dateLabels by row index while they last, otherwise
                        // formats the parsed value.
                        val xLabel = if (dataLabels.size > labelIdx) dataLabels[labelIdx]
                        else VisualizationUtils.formatFrequencyValue(xValue, format?.copy(prefix = "{0}"))
                        resConfigs.add(XConfig(xValue, resultEntry.first(), xIndex, xLabel, resIdx))
                        xIndex++
                    }
            }
        }
        // With more than one result, rows from different results that share an x must share a
        // position, so positions are reassigned.
        if (hasSubgroup) {
            assignXPositions(response, resConfigs)
        }
        return resConfigs
    }

    fun findGroupBy(id: String?, visualizationDataMetadata: VisualizationDataMetadata): DataGroupBy? {
        return visualizationDataMetadata.groupBy.firstOrNull { it.id == id }
    }

    /**
     * Sorts by value, keeps one config per value, numbers those 0, 1, 2… and then gives every
     * config the number of its label. Example: values [3, 1, 3] with labels [c, a, c] give a→0 and
     * c→1, so both value-3 configs plot at 1.
     */
    open fun assignXPositions(response: Visualization, xConfigList: MutableList<XConfig>): List<XConfig> {
        xConfigList.sortBy { it.value }

        val uniqueList = xConfigList.distinctBy { it.value } // in case 1 xValue appears multiple times
        var position = 0f
        val newXPositionMappings = uniqueList.associateBy({ it.label }, { position++ }).toMutableMap()
        xConfigList.forEach { xConfig ->
            newXPositionMappings[xConfig.label]?.also {
                xConfig.index = it
            }
        }
        return xConfigList
    }

    /**
     * Works result by result. Each series column becomes entries keyed by (column position, data
     * set label), and the groups become data sets through buildDataSets. Pruning and label
     * collection happen once, after all results.
     */
    override fun parse(response: Visualization): List<ILineDataSet> {
        labels.clear()
        val dataSetList = mutableListOf<ILineDataSet>()
        val lineColors = mutableMapOf<Int, String>()
        // Collects entry infos per plotted x across all results; buildDataSets attaches the whole
        // list to every entry at that x.
        val exisitingEntryInfoData = mutableMapOf<Float, MutableList<ChartColumnConfig>>()

        xConfigs = buildXConfigs(response)
        // Copies the previous categories before clearing them so buildDataSets can restore their
        // checked state.
        val oldCategories = categories.map { it.copy() }
        categories.clear()
        xValueExistence = sortedMapOf()
        // Example: a threshold of 10 with 12 x configs gives true, so entries plot at raw values
        // and get pruned.
        thresholdReached = xAxisThreshold?.let { xConfigs.size >= xAxisThreshold } ?: false
        // Offset that keeps column positions unique across results; it starts at 1 because column
        // 0 is x.
        var endIndex = 1
        var seriesIndex = 0
        val results = getResults(response)
        results?.forEachIndexed { resIdx, res ->
            val color = with(VisualizationUtils) { response.getResolvedMetricColor(resIdx) }

            val metaData = res.response.metadata as VisualizationDataMetadata
            val tableName = metaData.eventData?.table ?: ""

            val resolvedMetricColor = with(VisualizationUtils) { response.getResolvedMetricColor(resIdx) }

            val fixedColorList = response.colors.fixedColorList

            val result = buildItemsFromGroups(
                metaData,
                resolvedMetricColor,
                fixedColorList,
                response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
            )

            lineColors.clear()

            val seriesCount = mutableMapOf<String, Int>()

            val colorConfigName = response.metadata.properties?.colorConfig?.sourceType?.name ?: "";

            // Only CHART_COLOR and DEFAULT keep the colour index running across results; other
            // colour sources start again at 0 for each result.
            if(colorConfigName != "CHART_COLOR" && colorConfigName != "DEFAULT") {
                seriesIndex = 0;
            }

            // Gives each new series label the current colour index, cycling through the resolved
            // colours; with three colours the indices go 0, 1, 2, 0.
            result.map {
                val eventData = (it.eventData)
                eventData?.table = tableName;

                val label = it.label;

                val labelCount = seriesCount[label];

                if (labelCount == null) {
                    seriesCount[label] = seriesIndex
                }

                if(seriesIndex < (color?.colors?.size ?: 0) - 1) {
                    seriesIndex = seriesIndex + 1;
                } else {
                    seriesIndex = 0;
                }
            }

            val seriesCountForDataPoints = response.data?.resultList?.size ?: 1;

            // Use a MutableMap to hold lists of entries for each dataset
            val entryList = mutableMapOf<Pair<Int, String>, MutableList<Entry>>()

            // the first row holds the series ids, every further row an x value followed by one value per series
            val header = res.response.data?.first()

            // Each remaining row is an x cell followed by one cell per series; null or empty cells
            // make no entry.
            res.response.data?.drop(1)?.forEach { entryData ->
                val fixedColorList = response.colors.fixedColorList

                var columnIndex = 0
                for (value in entryData.drop(1)) {
                    columnIndex++
                    if(value == null || value.isEmpty()) {
                        continue
                    }

                    // first throws if nothing matches. A match exists because buildXConfigs parsed
                    // the same rows of this result with the same group-by.
                    val xConfig = xConfigs.first {
                        it.resultIndex == resIdx && it.value == parseValue(entryData.first(), findGroupBy(header?.get(0), metaData))
                    }

                    val entryInfoData = createEntryInfo(resolveAggregateType(response), metaData.format, response.type, xConfig.value)

                    entryInfoData.suffix = tableName

                    if (entryData.isNotEmpty()) {
                        entryInfoData.subtitle = entryData[0]
                    }

                    val seriesId: Any = header?.get(columnIndex) ?: 1

                    // Example: with endIndex 1 and header [x, A, B], series B gives 1 + 1 = 2. If
                    // the first result's largest position is 2, endIndex becomes 3, so the next
                    // result's first series gets 3.
                    val currentEndIndex = (header?.drop(1)?.indexOf(seriesId) ?: endIndex) + endIndex

                    entryInfoData.precision = currentEndIndex - 1;

                    entryInfoData.scale = value.toFloatOrNull() ?: 0f

                    val seriesResult = result.first { it.id == seriesId }

                    if(seriesResult.label != xConfig.label) {
                        entryInfoData.description = seriesResult.label;
                        entryInfoData.title = xConfig.label;
                    } else {
                        entryInfoData.description = xConfig.label;
                    }

                    entryInfoData.name = seriesResult.elementId

                    val mainTitle = seriesResult.label;

                    val seriesLabel = with(VisualizationUtils) { response.buildSeriesName(
                        resIdx,
                        response.data?.resultList?.size!! > 1,
                        categories
                    ) }

                    entryInfoData.height = currentEndIndex

                    // The colour is resolved for the series' label index in seriesCount, so series
                    // with the same label share a colour.
                    val resolvedColor = resolveColor(
                        seriesResult.id,
                        seriesResult.elementId,
                        seriesResult.field,
                        color,
                        fixedColorList,
                        colorConfigName,
                        seriesCount[seriesResult.label] ?: 0
                    )

                    // Three cases: several results with one series column each, several results
                    // with several series each, and everything else.
                    val dataSetLabel = if (seriesCountForDataPoints > 1 && header?.size!! == 2) {
                        val colors = with(VisualizationUtils) { response.getResolvedMetricColor(resIdx) }?.colors
                        colors?.getOrNull(seriesCount[seriesResult.label]!!)?.let { associatedColor ->
                            val currentColor =  lineColors[currentEndIndex];

                            if(currentColor == null) {
                                lineColors[currentEndIndex] = associatedColor
                            }

                            entryInfoData.width = Color.parseColor(associatedColor)
                        }
                        // The data set is named by the built series name when there is one,
                        // otherwise by the series label.
                        seriesLabel?.also { entryInfoData.description = it } ?: mainTitle
                    } else if (seriesCountForDataPoints > 1 && header?.size!! > 2) {
                        val seriesTitle = with(VisualizationUtils) { response.buildSeriesName(
                            resIdx,
                            response.data?.resultList?.size!! > 1
                        ) }
                        // Joins the result's series name and the series label so series from
                        // different results stay apart.
                        val fullTitle = "$seriesTitle-$mainTitle"

                        entryInfoData.description = fullTitle

                        val existingColor = lineColors[currentEndIndex]

                        if(existingColor == null) {
                            lineColors[currentEndIndex] = resolvedColor
                        }

                        entryInfoData.width = Color.parseColor(resolvedColor)
                        fullTitle
                    } else {
                        val existingColor = lineColors[currentEndIndex]

                        if(existingColor == null) {
                            lineColors[currentEndIndex] = resolvedColor
                        }

                        entryInfoData.width = Color.parseColor(resolvedColor)
                        mainTitle
                    }

                    // The first colour stored for a column position wins; the series default is
                    // stored only when every branch left the position empty.
                    if (lineColors[currentEndIndex] == null) {
                        lineColors[currentEndIndex] = seriesResult.defaultColor ?: ""
                    }

                    val dataSetKey = Pair(currentEndIndex, dataSetLabel)

                    val isHourOfDay = entryInfoData.format?.frequency == "hourOfDay"

                    // Plots at the position index unless the threshold is reached or the frequency
                    // is hourOfDay; those plot at the raw value.
                    val recalculatedXValue: Float = if (!thresholdReached && !isHourOfDay) {
                        xConfig.index
                    } else {
                        xConfig.value
                    }

                    exisitingEntryInfoData.getOrPut(recalculatedXValue) { mutableListOf() }.add(entryInfoData)

                    val entries: MutableList<Entry> =
                        entryList.getOrPut(dataSetKey) { mutableListOf() }

                    val newEntry = Entry(
                        recalculatedXValue,
                        value.toFloatOrNull() ?: 0f,
                        mutableListOf(entryInfoData)
                    )

                    // an x value counts as existing once any series has a non-zero value there
                    if(!xValueExistence.containsKey(xConfig.value) || xValueExistence[xConfig.value] == false) {
                        xValueExistence[xConfig.value] = newEntry.getY() != 0f
                    }

                    entries.add(newEntry)
                }
            }

            // Moves the offset past this result's highest column position.
            if(entryList.keys.isNotEmpty()) {
                endIndex = entryList.keys.maxOf { it.first } + 1
            }

            // Convert the map to return
            val newDataSets = buildDataSets(entryList, lineColors, exisitingEntryInfoData, response.type, oldCategories, resIdx, response)

            dataSetList.addAll(newDataSets)
        }

        // When two configs share a value, the label of the later one wins.
        xLabelsByValue = xConfigs.associateBy({ it.value }, { it.label }).toMutableMap()

        // Pruning relies on entries sitting at raw x values, which is only the case once the
        // threshold is reached.
        if( thresholdReached ) {
            pruneXValues(dataSetList, filterXValues(response, xValueExistence))
        }

        labels.addAll(xLabelsByValue.values.distinct())

        return dataSetList
    }

    /**
     * Reads xLabelsByValue, labels and categories as the last parse left them.
     */
    override fun buildChartData(visualization: Visualization): BaseMetadata {
        val headerTitle = visualization.metadata.properties?.headerTitle ?: ""
        return LineMetadata(
            xLabelsByValue,
            getColumnNames(),
            with(VisualizationUtils) { visualization.buildSeriesName(0) },
            createFormat(visualization),
            visualization.metadata.properties?.yAxisTitle,
            visualization.metadata.properties?.xAxisTitle,
            categories,
            resolveAggregateType(visualization),
            headerTitle,
            visualization.type
        )
    }

    override fun getColumnNames(): MutableList<String> {
        return labels
    }

    /**
     * valueMin carries the raw x value, even when the entry itself is plotted at a position index.
     */
    open fun createEntryInfo(
        filedType: FieldType,
        format: Format?,
        type: VisualizationType,
        xValue: Float
    ) = ChartColumnConfig(
        HeaderType.NUMERIC_HEADER,
        filedType,
        format,
        type
    ).also{
        it.valueMin = xValue
    }

    /**
     * Looks for a colour in this order: a CHART_COLOR fixed colour whose field matches the
     * lowercased field and whose value matches elementId (or id when elementId is null), then the
     * resolved colour at colorIndex, then the fixed colour at colorIndex. Otherwise it builds a
     * hex string from randomHexColor.
     */
    private fun resolveColor(
        id: String?,
        elementId: String?,
        field: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String?,
        colorIndex: Int
    ): String {
        val colorFromFixedColors = if ("CHART_COLOR" == colorConfig) {
            fixedColor.find { it.field == field?.lowercase(Locale.ROOT) && it.value == (elementId ?: id) }?.hexValue
        } else null

        val fromIndex = resolvedColor?.colors?.let {
            if (colorIndex < (it.size)) it[colorIndex]
            else null
        }
        val fromIndexFixedColors = if (colorIndex < fixedColor.size
            && fixedColor.isNotEmpty()
        ) {
            val colorModel: FixedColor = fixedColor[colorIndex]
            colorModel.hexValue
        } else null
        val fixed = colorFromFixedColors ?: fromIndex ?: fromIndexFixedColors
        return fixed ?: "#${randomHexColor()}"
    }

    /**
     * Makes one data set per key. Legend categories are keyed by (column position, resultIndex)
     * and added to categories once all keys are handled.
     */
    open fun buildDataSets(
        dataMap: Map<Pair<Int,String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, List<ChartColumnConfig>>,
        type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization
    ): List<ILineDataSet> {
        val dataSets = mutableListOf<ILineDataSet>()
        val newCategories = mutableMapOf<Pair<Int, Int>, ChartCategory>()
        dataMap.forEach { (datasetKeyPair, entries) ->
            val lineColor = if (lineColors.containsKey(datasetKeyPair.first)) lineColors[datasetKeyPair.first]
                    else lineColors.values.firstOrNull()

            val categoryKey = Pair(datasetKeyPair.first, resultIndex)

            if (!newCategories.containsKey(categoryKey)) {
                newCategories[categoryKey] = createCategory(
                    datasetKeyPair,
                    lineColor ?: "",
                    resultIndex,
                    response.metadata.properties?.colorConfig?.sourceType
                )
            }

            val dataSet = createDataSet(
                datasetKeyPair.first,
                entries,
                datasetKeyPair.second,
                type,
                Color.parseColor(lineColor),
            ) as LineDataSet

            // attach the shared entry infos of each x value
            dataSet.values.forEachIndexed { idx, xEntry ->
                xEntry.setData(entryInfoMap[xEntry.getX()])

                val prevXValue = dataSet.values.getOrNull(idx-1)
                onEntryProcessed(xEntry, prevXValue, response)
            }

            val categoryFound = newCategories.get(categoryKey)
            // A category keeps its checked state when an old one matches on title, data set index,
            // label and result index; otherwise it starts checked, and the data set's visibility
            // follows.
            categoryFound?.let{ nonThreshCat ->
                oldCategories.find { oldCategory ->
                    oldCategory.title == nonThreshCat.title &&
                            oldCategory.dataSetIndex == nonThreshCat.dataSetIndex &&
                            oldCategory.label == nonThreshCat.label &&
                            oldCategory.resultIndex == nonThreshCat.resultIndex
                }.apply {
                    nonThreshCat.checked = this?.checked ?: true
                    dataSet.setVisible(categoryFound.checked)
                }
            }

            dataSets.add(dataSet)
        }

        categories.addAll(newCategories.values.toMutableList())

        return dataSets
    }

    open fun createCategory(
        key: Pair<Int, String>,
        lineColor: String,
        resultIndex: Int,
        colorConfigType: ColorConfigType?
    ): ChartCategory {
        return ChartCategory(
            key.first,
            key.second,
            key.second,
            lineColor,
            true,
            resultIndex
        )
    }

    /**
     * The defaults hide values, circles and the horizontal highlight line. SPLINE draws cubic
     * curves with intensity 0.05, STEP draws steps and every other type draws straight lines.
     */
    fun createDataSet(
        seriesIndex: Int,
        values: List<Entry>,
        dataSetLabel: String,
        visualizationType: VisualizationType,
        color: Int,
        isReadOnly: Boolean = false
    ): ILineDataSet {
        // values.toMutableList() gives the data set its own list, so removing entries from it leaves the
        // caller's list untouched.
        val dataSet = IndexedLineDataSet(seriesIndex, values.toMutableList(), dataSetLabel, isReadOnly).apply {
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setColor(color)
            setMode(when (visualizationType) {
                    VisualizationType.SPLINE -> {
                        setCubicIntensity(0.05f)
                        LineDataSet.Mode.CUBIC_BEZIER
                    }
                    VisualizationType.STEP -> LineDataSet.Mode.STEPPED
                    else -> LineDataSet.Mode.LINEAR
            })
        }
        return dataSet
    }

    open fun getResults(response: Visualization): List<Result>? {
        return response.data?.resultList
    }

    /**
     * Carries the column position that names the data set, and isTarget takes createDataSet's
     * isReadOnly flag.
     */
    class IndexedLineDataSet(
        private val index: Int,
        values: List<Entry>,
        label:
        String,
        val isTarget:
        Boolean,
    ): LineDataSet(values, label) {
        fun getIndex(): Int {
            return index
        }
    }

    /**
     * Uses the first result's format; without one it uses a DAILY format with num 0 and an empty
     * prefix.
     */
    override fun createFormat(response: Visualization): Format {
        return response.data?.resultList?.firstOrNull()?.response?.metadata?.format ?: Format(num = 0, prefix = "", frequency = "DAILY")
    }
}
