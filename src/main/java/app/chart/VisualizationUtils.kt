/*
 * Helpers for chart visualizations: building list URLs and query strings for drill-down
 * redirection, reporting chart previews to analytics, formatting frequency, duration and metric
 * values, choosing indicator and score colors, and deriving series names, labels and accessibility
 * extremes from chart data. On a click, handleVisualizationClick looks up the destination
 * document, finds its RELATIVE_URL param field, fills it with the list URL of the first data
 * source, then calls onRedirected and reports the preview. Entry-level URLs go through
 * createUrlParamValue and buildVisualizationUrl, which adds a part from buildEntryQuery for
 * line-type charts or from buildGroupByQuery for bar, donut and pie charts, with parts joined by
 * "^". The object declares no properties, so each call works only on its arguments.
 */
package app.chart

import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.BarDataSet
import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationFormatter
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.utils.ColorParser
import com.zennetec.sdk.utils.ViewUtils
import app.chart2.ChartFormatter
import app.chart2.LongDurationFormatter
import app.chart2.ValueFormatter
import app.homepage.CardListener
import app.model.ThemeColors
import app.resources2.ResourceIds
import logging.Logging
import java.util.Locale

object VisualizationUtils {

    /**
     * The value is the list URL of the first data source, so it is empty when there are no data
     * sources or the first one has no table name.
     */
    private fun buildParamValue(fieldId: String, metadata: VisualizationMetadata): StringParamValue =
        StringParamValue(fieldId, buildSourceUrl(metadata))

    // Reports the chart preview together with its title, type, orientation and data source type.
    private fun trackChartPreview(
        visualization: AlpVisualizationUiItem,
        actionModelListener: CardListener,
        chartOrientation: String,
    ) {
        // Missing title and missing source type are sent as the literal "NA", so those keys carry
        // a value instead of being left out.
        val properties = HashMap<String, Any?>()
        properties[AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString] =
            if (visualization.headerTitle.isNullOrEmpty()) "NA" else visualization.headerTitle
        properties[AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString] =
            VisualizationType.getSerializedName(visualization.visualizationType)
        properties[AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_SECTION_ORIENTATION.keyString] = chartOrientation
        // Reads the "sourceType" member from the raw JSON of the first data source, without
        // converting it to DataSource; a null anywhere in the chain gives "NA".
        properties[AppseeAnalyticsTracker.AnalyticsKey.DATA_SOURCE_TYPE.keyString] =
            visualization.metadata.properties?.dataSources?.get(0)?.asJsonObject
                ?.get("sourceType")?.asString ?: "NA"
        actionModelListener.onAnalyticsEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_PREVIEW.eventString,
            properties,
        )
    }

    // Joins the queries of the group-by elements that match the entry, one element per group.
    private fun buildGroupByQuery(visMetadata: VisualizationDataMetadata, entryInfo: ChartColumnConfig): String {
        // With no groups the part is empty, and buildVisualizationUrl appends it after the
        // result's own query.
        if (visMetadata.groupBy.isEmpty()) return ""
        var query = ""
        for (groupBy in visMetadata.groupBy) {
            val elements = groupBy.elements
            if (elements.isNullOrEmpty()) continue
            for (element in elements) {
                // Only the primary or secondary group element is taken, and the inner break keeps
                // at most one element per group. For example, groups A and B give "qA^qB".
                // The bar mapper keeps the two group element ids of an entry in unit and label.
                if (element.id != entryInfo.unit && element.id != entryInfo.label) continue
                // The caret is added only once the query is non-empty. If the first matching
                // element has no query it adds nothing, so the second group's "qB" starts the
                // query without a caret. If the second element has no query, the result is "qA^".
                query += if (query.isEmpty()) {
                    element.eventData?.query.orEmpty()
                } else {
                    "^" + element.eventData?.query.orEmpty()
                }
                break
            }
        }
        return query
    }

    /**
     * Only the first data source JSON is converted to DataSource. With table name t and filter q
     * the result is "t_list.do?sysparm_query=q", without a filter it is "t_list.do", and without a
     * table name it is "".
     */
    private fun buildSourceUrl(metadata: VisualizationMetadata): String {
        // Null properties or a null data source list give an empty URL.
        val dataSources = metadata.properties?.dataSources ?: return ""
        val source = Gson().fromJson(dataSources.first(), DataSource::class.java)

        return source.let {
            val name = it.tableOrViewName
            val query = it.filterQuery
            if (name != null) {
                if (query != null) "${name}_list.do?sysparm_query=$query" else "${name}_list.do"
            } else {
                ""
            }
        }.also { Logging.log("buildInternalUrl >> result: $it") }
    }

    /**
     * A null visualization gives "", and a null entry falls back to the list URL of the first data
     * source. Otherwise the table part comes from entryInfo.suffix, and the query is made of the
     * result's own query, a caret, and then the part that matches the chart type.
     */
    private fun buildVisualizationUrl(visualization: Visualization?, entryInfo: ChartColumnConfig?): String {
        if (visualization == null) return ""
        if (entryInfo == null) return buildSourceUrl(visualization.metadata)

        // Each result replaces the query, so the last result decides it.
        var query = ""
        visualization.data?.resultList?.forEach { result ->
            val visMetadata = result.response.metadata as VisualizationDataMetadata
            // For example, the result query "a=1" and the entry part "b=2" give "a=1^b=2". A chart
            // type outside both lists gives "a=1^", and an empty result query leaves just the
            // entry part.
            query = visMetadata.eventData?.query.orEmpty().let {
                if (it.isNotEmpty()) "$it^" else it
            }.let {
                it + when (visualization.type) {
                    VisualizationType.LINE, VisualizationType.SPLINE, VisualizationType.STEP ->
                        buildEntryQuery(visMetadata, entryInfo)
                    VisualizationType.VERTICAL_BAR, VisualizationType.DONUT, VisualizationType.PIE ->
                        buildGroupByQuery(visMetadata, entryInfo)
                    else -> ""
                }
            }
        }

        // With no results the query stays empty, which gives "suffix_list.do?sysparm_query=" with
        // nothing after the equals sign.
        return "${entryInfo.suffix}_list.do?sysparm_query=$query"
            .also { Logging.log("buildInternalUrl >> result: $it") }
    }

    // Builds the query from the matching series group-by elements and the date segment of the entry.
    private fun buildEntryQuery(visMetadata: VisualizationDataMetadata, entryInfo: ChartColumnConfig): String {
        var query = ""
        // Unlike buildGroupByQuery, there is no break here, so matching elements are collected
        // from every group.
        if (visMetadata.groupBy.isNotEmpty()) {
            for (groupBy in visMetadata.groupBy) {
                val elements = groupBy.elements
                if (elements.isNullOrEmpty()) continue
                for (element in elements) {
                    // A later matching series element is joined to the query built so far.
                    // The line builder keeps the series element id in name.
                    if (element.id == entryInfo.name) {
                        query = if (query.isEmpty()) {
                            element.eventData?.query ?: ""
                        } else {
                            query + "^${element.eventData?.query}"
                        }
                    }
                }
            }
        }
        // Date segments come after all series parts and match only on an exact timestamp. For
        // example, series part "s" and segment "d" give "s^d", and with no series match the result
        // is just "d".
        visMetadata.eventData?.dateSegments?.forEach { segment ->
            // The raw x value (the timestamp) is kept in valueMin.
            if (segment.timestamp == entryInfo.valueMin) {
                query = if (query.isEmpty()) {
                    segment.query ?: ""
                } else {
                    query + "^" + segment.query
                }
            }
        }
        return query
    }

    /**
     * The param value is the entry's drill-down URL, or the data source URL when the entry is
     * null, or "" when the visualization is null.
     */
    fun createUrlParamValue(fieldId: String, visualization: Visualization?, entryInfo: ChartColumnConfig?): StringParamValue =
        StringParamValue(fieldId, buildVisualizationUrl(visualization, entryInfo))

    /**
     * Only a TO_DOCUMENT redirection gets the URL param, and only when the destination's metadata
     * is found and has a RELATIVE_URL field. Other redirections, including null, go to
     * onRedirected unchanged. Analytics are reported after the redirect call.
     */
    fun handleVisualizationClick(
        visualization: AlpVisualizationUiItem,
        actionModelListener: CardListener,
        documentRepository: DocumentRepository,
        chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue,
    ) {
        val redirection = visualization.chartMetadata.redirection
        if (redirection?.type == Redirection.RedirectionType.TO_DOCUMENT) {
            val metadata = documentRepository.getDocumentMetadata(redirection.destinationDocumentId)
            if (metadata != null) {
                // The param holds the list URL of the whole visualization's first data source, not
                // a URL for a clicked entry.
                findRelativeUrlFieldId(metadata.getParamFields())?.let { fieldId ->
                    redirection.setParam(buildParamValue(fieldId, visualization.metadata))
                }
            }
        }
        actionModelListener.onRedirected(redirection)
        trackChartPreview(visualization, actionModelListener, chartOrientation)
    }

    /**
     * Takes a "r,g,b" string of decimal integers; for example, "255,0,0" gives Color.rgb(255, 0,
     * 0), and null gives black.
     */
    fun parseRgbColor(rgb: String?): Int {
        val rgbSplit = rgb?.split(",") ?: return Color.BLACK
        return Color.rgb(
            rgbSplit[0].toInt(),
            rgbSplit[1].toInt(),
            rgbSplit[2].toInt(),
        )
    }

    /**
     * Returns one LegendEntry per config, in the same order. ChartEntryInfo items are wrapped as
     * VisualizationEntryInfo; other configs become plain LegendEntry, and Duration configs get
     * their headerType set on the input object itself.
     */
    fun List<ChartColumnConfig>.toChartEntries(
        visualization: Visualization? = null,
    ): List<LegendEntry> {
        val chartEntries = mutableListOf<LegendEntry>()

        this.forEach { entryInfo ->

            val info = when (entryInfo) {
                is ChartEntryInfo -> {
                    // This check covers the whole list, so every ChartEntryInfo in the same list
                    // gets the same isTargetEnabled flag.
                    val isMultipleSources =
                        this.any { (it as ChartEntryInfo).target != null }
                    val visualInfo = VisualizationEntryInfo(
                        visualization = visualization,
                        isTargetEnabled = isMultipleSources,
                        entryInfo = entryInfo,
                    )
                    visualInfo
                }

                else -> {
                    val info = LegendEntry(
                        entryInfo = entryInfo,
                    )
                    if (entryInfo is ChartEntryInfo) {
                        // Processed above
                    } else if (entryInfo.fieldType == FieldType.Duration) {
                        entryInfo.headerType = HeaderType.DURATION_HEADER
                    }
                    info
                }
            }
            chartEntries.add(info)
        }
        return chartEntries
    }

    /**
     * The first field whose type parses to RELATIVE_URL is chosen; null means
     * handleVisualizationClick adds no param.
     */
    fun findRelativeUrlFieldId(paramFields: List<ParamFieldModel>): String? {
        val field = paramFields.firstOrNull {
            ParamFieldModel.ParamType.parse(it.type) == ParamFieldModel.ParamType.RELATIVE_URL
        }
        return field?.id
    }

    /**
     * The frequency name is compared case-insensitively using Locale.ROOT, lastOrNull keeps the
     * last matching constant, and an unknown or missing frequency falls back to DAILY. The value
     * is truncated to Long first, so 3.9 is formatted as 3.
     */
    fun formatFrequencyValue(value: Float, format: Format?, addUnitFormat: Boolean = true): String {
        val frequency = format?.frequency
            ?.let { formatFrequency ->
                SeriesFrequency.values().lastOrNull { frequency ->
                    frequency.name.lowercase(Locale.ROOT) == formatFrequency.lowercase(Locale.ROOT)
                }
            } ?: SeriesFrequency.DAILY
        var formattedFrequency = frequency.format(value.toLong())
        if (addUnitFormat) {
            // Only the "{0}" placeholder is replaced; for example, unit "Week {0}" with formatted
            // text X gives "Week X".
            format?.unitFormat?.let { unit ->
                formattedFrequency = unit.replace("{0}", formattedFrequency)
            }
        }
        return formattedFrequency
    }

    fun formatDates(dates: List<String>, formatConfig: Format, addUnitFormat: Boolean): List<String> {
        // Non-numeric strings are dropped without error, so the output can be shorter than the
        // input and its positions may not match the input's.
        val numericDates = dates.mapNotNull { it.toFloatOrNull() }
        return numericDates.map { formatFrequencyValue(it, formatConfig, addUnitFormat) }
    }

    /**
     * Returns null when format or its unitFormat is null, even though the value has already been
     * formatted.
     */
    fun formatValueWithUnit(context: Context, value: Float, format: Format?): String? {
        val formattedValue = ChartFormatter.formatMetricValue(value.toDouble(), context, format?.precision)
        return format?.unitFormat?.replace("{0}", formattedValue)
    }

    fun getIndicatorColor(
        themeColors: ThemeColors,
        change: Double?,
        direction: IndicatorDirection?,
    ): Int {
        // A null or zero change is neutral whatever the direction. With change +5, MINIMIZE gives
        // the negative color and MAXIMIZE gives the positive color.
        return if (change == null || change == 0.0) {
            themeColors.dialogTitleColor
        } else {
            when (direction) {
                IndicatorDirection.NONE -> themeColors.dialogTitleColor
                IndicatorDirection.MINIMIZE -> if (change > 0) themeColors.negativeIndicatorColor else themeColors.positiveIndicatorColor
                IndicatorDirection.MAXIMIZE -> if (change > 0) themeColors.positiveIndicatorColor else themeColors.negativeIndicatorColor
                null -> themeColors.dialogTitleColor
            }
        }
    }

    /**
     * Resolves the color for a single score value.
     *
     * The base color comes from [VisualizationFormatter.resolveRangeColor] when [colorConfig] is
     * [ColorConfigType.DEFAULT] and [colorRangesList] is given, otherwise from the first entry of
     * [ResolvedColor.colors] for other configs, with the theme's default color as fallback.
     * The rules of [resolvedColor] are then sorted by their order and checked against [score];
     * the hex color of the first matching rule is returned, else the base color.
     */
    fun resolveScoreColor(
        score: Double,
        resolvedColor: ResolvedColor?,
        themeColors: ThemeColors,
        colorConfig: ColorConfigType,
        colorRangesList: List<ColorRanges>?
    ): Int {
        val defaultColor = themeColors.dialogTitleColor
        val baseColor: Int = if (colorConfig == ColorConfigType.DEFAULT) {
            if (colorRangesList != null) {
                // with(VisualizationFormatter) brings the resolveRangeColor extension into scope;
                // the score is narrowed to Float for it.
                with(VisualizationFormatter) { colorRangesList.resolveRangeColor(score.toFloat(), themeColors) }
            } else {
                defaultColor
            }
        } else {
            ColorParser.parseOrDefault(resolvedColor?.colors?.firstOrNull(), defaultColor)
        }
        val rules = resolvedColor?.rules
        // Only an empty list returns here; null rules fall through the safe calls below to the
        // same base color.
        if (rules?.isEmpty() == true) return baseColor

        // Rules are checked in ascending order and the first match wins, so order sets precedence;
        // a rule whose value1 is not numeric is skipped.
        rules?.sortedBy { it.order }?.forEach { rule ->
            val ruleValue = rule.value1?.toDoubleOrNull() ?: return@forEach
            val ruleValue2 = rule.value2?.toDoubleOrNull()
            val hexColor = ColorParser.parseOrDefault(rule.hexValue, defaultColor)
            // Word and symbol forms of an operator are treated alike. "between" excludes both ends
            // and needs value2, so score 5 with bounds 1 and 5 does not match; unknown operators
            // match nothing.
            when (rule.operator?.lowercase(Locale.getDefault())) {
                "=", "is" -> if (score == ruleValue) return hexColor
                "greater than", ">" -> if (score > ruleValue) return hexColor
                "lower than", "<" -> if (score < ruleValue) return hexColor
                "greater than or is", ">=" -> if (score >= ruleValue) return hexColor
                "lower than or is", "<=" -> if (score <= ruleValue) return hexColor
                "between" -> if (score > ruleValue && ruleValue2 != null && score < ruleValue2) return hexColor
            }
        }
        return baseColor
    }

    /**
     * Returns the data source label of the result at [index], or null if unavailable.
     */
    fun Visualization.getDataSourceLabel(index: Int): String? =
        data?.resultList?.getOrNull(index)?.response?.metadata?.dataSourceLabel

    /**
     * Returns the label from [visualization.metadata.properties.dataSources[index]].[label], or null if unavailable.
     */
    fun Visualization.getPropertyLabel(index: Int): String? =
        metadata.properties?.dataSources?.getOrNull(index)?.asJsonObject?.get("label")?.asString

    /**
     * The y value is truncated to Long before formatting, so any fraction is dropped.
     */
    fun formatDuration(
        context: Context,
        yValue: Double,
        chartDurationFormatter: ValueFormatter,
    ): String {
        return chartDurationFormatter.formatValue(
            yValue = yValue.toLong(),
            context = context,
        )
    }

    /**
     * Only the first result that has an aggregate is used. If its fieldType is null or matches no
     * FieldType.asString exactly, the result is Numeric and later results are not checked.
     */
    fun getFieldType(visualization: Visualization): FieldType {
        return visualization.data?.resultList?.firstOrNull { it.response.metadata?.aggregate != null }
            ?.response?.metadata?.aggregate?.fieldType
            ?.let { type -> FieldType.values().firstOrNull { it.asString == type } }
            ?: FieldType.Numeric
    }

    /**
     * When the flag is set, the theme's accessible color, or the resource color, is used and
     * defaultColor is ignored; otherwise defaultColor is used, falling back to the chart default
     * resource.
     */
    fun getChartColor(
        context: Context,
        defaultColor: Int?,
        zenmeTixEnabled: Boolean,
        themeColors: ThemeColors?,
    ): Int {
        if (zenmeTixEnabled) {
            return themeColors?.accessibleChartColor
                ?: ViewUtils.getColor(context, ResourceIds.zenmeTixColor)
        }
        return defaultColor ?: ViewUtils.getColor(context, ResourceIds.chartDefaultColor)
    }

    /**
     * With a single metric the metric label is returned as is, even if null. With several metrics
     * a non-empty metric label is used first, then the data source label of the result, with an
     * index suffix added when that label repeats.
     */
    fun Visualization.buildSeriesName(
        resultIndex: Int,
        isMultiMetric: Boolean = false,
        categories: List<ChartCategory> = emptyList(),
    ): String? {
        val metricLabel = metadata.properties?.metrics
            ?.getOrNull(resultIndex)?.asJsonObject?.get("label")?.asString

        if (!isMultiMetric) return metricLabel

        if (!metricLabel.isNullOrEmpty()) return metricLabel

        val dataSourceLabel = getDataSourceLabel(resultIndex)
        if (dataSourceLabel.isNullOrEmpty()) return dataSourceLabel

        // Counts the earlier results that share this data source label.
        val totalOccurrences = if (resultIndex >= 1) {
            // Only results before resultIndex are counted. For example, at index 2 with results 0
            // and 1 both labelled "L", the count is 2.
            data?.resultList?.take(resultIndex)?.indices
                ?.count { index -> getDataSourceLabel(index) == dataSourceLabel } ?: 0
        } else 0
        val needsIndex = totalOccurrences > 0 &&
            categories.any { it.title == dataSourceLabel }
        // Continuing that example, if a category is titled "L", the name is "L (3)"; at index 0
        // the count is 0 and the plain label is returned.
        return if (needsIndex) {
            "$dataSourceLabel (${totalOccurrences + 1})"
        } else {
            dataSourceLabel
        }
    }

    /**
     * The metric id is read from the metrics JSON at metricIndex and looked up in
     * resolvedColorMap; a missing id or map entry gives null.
     */
    fun Visualization.getResolvedMetricColor(metricIndex: Int = 0): ResolvedColor? {
        val metricId = (metadata.properties?.metrics?.get(metricIndex) as JsonObject?)
            ?.get("id")?.asString ?: return null
        return colors.resolvedColorMap[metricId]
    }

    /**
     * Returns a formatted total string for the given [total] value.
     *
     * [FieldType.Duration] fields are formatted as a duration; all other types
     * are formatted with [Format.precision] (default 0).
     */
    fun formatTotal(
        total: Double,
        context: Context,
        format: Format?,
        fieldType: FieldType,
    ): String {
        return if (fieldType == FieldType.Duration) {
            formatDuration(
                context = context,
                yValue = total,
                chartDurationFormatter = LongDurationFormatter(),
            )
        } else {
            ChartFormatter.formatMetricValue(
                value = total,
                context = context,
                precision = format?.precision ?: 0,
            )
        }
    }

    // For each entry, pairs its lowest- and highest-scaled chart entries,
    // keyed by the entry's x value and the title of the lowest one.
    fun BarDataSet.getBarExtremesMap(): Map<Pair<Float, String>, AccessibilityInfo> = buildMap {
        // Entries whose data is not a config list give null parts and are skipped. For parts with
        // scales 1 and 4, min is the scale-1 part, and it supplies the title in the key.
        getEntries().forEach { entry ->
            val configList = entry.data as? MutableList<ChartColumnConfig>
            val groupParts = configList?.toChartEntries()

            val max = groupParts?.maxBy { it.entryInfo.scale }
            val min = groupParts?.minBy { it.entryInfo.scale }
            if (min != null && max != null) {
                val key = Pair(entry.x, min.entryInfo.title)
                // An existing key is kept, so when two entries share an x value and min title, the
                // first one wins.
                if (this[key] == null) this[key] = AccessibilityInfo(min, max)
            }
        }
    }

    // Same as getBarExtremesMap, for pie entries.
    fun PieDataSet.getPieExtremesMap(): Map<Pair<Float, String>, AccessibilityInfo> = buildMap {
        getEntries().forEach { entry ->
            val configList = entry.data as? MutableList<ChartColumnConfig>
            // Uses the same steps as the bar version: the pie entry's x value and min title form
            // the key, and the first entry wins.
            val groupParts = configList?.toChartEntries()

            val max = groupParts?.maxBy { it.entryInfo.scale }
            val min = groupParts?.minBy { it.entryInfo.scale }
            if (min != null && max != null) {
                val key = Pair(entry.x, min.entryInfo.title)
                if (this[key] == null) this[key] = AccessibilityInfo(min, max)
            }
        }
    }

    /**
     * Takes the data points with the lowest and highest y (the first one on ties) and uses the
     * first legend entry of each one's config list; non-list data gives null on that side.
     */
    fun BarDataSet.getBarExtremePair(): Pair<LegendEntry?, LegendEntry?> {
        val minEntry = entries.minBy { it.y }.data as? MutableList<ChartColumnConfig>
        val smallest = minEntry?.toChartEntries()?.first()

        val maxEntry = entries.maxBy { it.y }.data as? MutableList<ChartColumnConfig>
        val biggest = maxEntry?.toChartEntries()?.first()

        return smallest to biggest
    }

    /**
     * Returns true only when navigation exists, isTable is true and there is exactly one data
     * source; null properties give false.
     */
    fun isSingleTableSource(isNavigationExists: Boolean, visualization: Visualization): Boolean {
        val sourceCount = visualization.metadata.properties?.dataSources?.size
        return isNavigationExists && visualization.metadata.properties?.isTable == true && sourceCount == 1
    }
}
