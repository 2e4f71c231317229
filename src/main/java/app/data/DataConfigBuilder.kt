package app.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.visualization.DataCategory
import com.zennetec.sdk.rest.models.visualization.DataConfigurations
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.Metrics
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Builds a single entry in the `data_configurations` JSON array for the
 * Get Visualization Data API.
 *
 * One instance is created per metric in each visualization payload. When the
 * visualization metadata declares multiple metrics, a separate
 * [DataConfigBuilder] is created for each one.
 *
 * ## Usage
 * ```kotlin
 * metadata.properties?.metrics?.forEach { metric ->
 *     val builder     = DataConfigBuilder(gson, metadata)
 *     val dataConfig  = builder.buildDataConfig(metric, order)
 * }
 * ```
 *
 * @param gson     Gson instance used for JSON serialization/deserialization
 * @param metadata The full [VisualizationMetadata] from the visualization API response,
 *                 providing access to properties, type, data sources, and group-by/trend-by configs
 */
open class DataConfigBuilder(
    private val gson: Gson,
    val metadata: VisualizationMetadata
) {

    // ── Public Entry Point ────────────────────────────────────────────────────────────

    /**
     * Builds a single `data_configurations` JSON element for the given [metric].
     *
     * The built element also carries any custom properties present on the metric
     * or its matching [DataSource] object.
     *
     * @param metric The raw JSON element for one metric from the visualization metadata
     * @param order  Position of this entry, stored as its `order`
     *
     * @return A [JsonElement] representing one entry in the `data_configurations` array
     */
    fun buildDataConfig(metric: JsonElement, order: Int): JsonElement {
        // The copy is what custom properties are later read from, so the caller's metric element
        // is never altered by this build.
        val mutableMetric = metric.deepCopy()
        return buildMetricJson(mutableMetric, metadata, order)
    }

    // ── Orchestration ─────────────────────────────────────────────────────────────────
    private fun buildMetricJson(
        metric: JsonElement,
        metadata: VisualizationMetadata,
        order: Int
    ): JsonElement {
        // Id, aggregate field and frequency all come from this typed view; the raw metric is kept
        // only for copying custom properties at the end.
        val metricObj = gson.fromJson(metric, Metrics::class.java)
        val dataConfig = DataConfigurations(
            metricObj.id,
            metricObj.aggregateField,
            metadata.properties?.scoreType
        )
        // This value is overwritten by VisualizationRequestBuilder, which renumbers every entry by
        // its list index.
        dataConfig.order = order
        val dataSourceJson = findDataSource(metricObj)
        // When no data source matches, the JSON passed in is null and Gson returns null, so the
        // result is kept nullable; group-by then finds no field for the metric.
        val dataSourceObj: DataSource? = gson.fromJson(dataSourceJson, DataSource::class.java)
        // A missing visualization type is treated as UNKNOWN, which toDataCategory maps to SIMPLE.
        setIndicatorFields(dataConfig, metadata.type ?: VisualizationType.UNKNOWN, metricObj, dataSourceObj)
        applyTrendBy(dataConfig, metricObj)
        applyGroupBy(dataConfig, metricObj, dataSourceObj)
        // Must run after setIndicatorFields, because the score override of applyTimeRange reads
        // dataConfig.sourceType.
        applyPropertyFlags(dataConfig)

        // Set after applyPropertyFlags and its overrides, so no override can replace the metric's
        // frequency.
        dataConfig.frequency = metricObj.frequency
        val jsonElement = gson.toJsonTree(dataConfig)
        // Only a copy of the data source is handed on, so the shared metadata element is left
        // unchanged.
        val dataSourceCopy = dataSourceJson?.deepCopy()?.asJsonObject
        dataSourceObj?.copyCustomProperties(dataSourceCopy, jsonElement.asJsonObject)
        // Metric properties are copied after data source ones, so when both hold the same custom
        // key the metric's value is applied last.
        metricObj.copyCustomProperties(metric.asJsonObject, jsonElement.asJsonObject)
        return jsonElement
    }

    // ── Section helpers ───────────────────────────────────────────────────────────────

    private fun findDataSource(metric: Metrics): JsonElement? =
        metadata.properties?.dataSources?.firstOrNull {
            // Throws if a data source entry has no "id" or it is not a string; only the first
            // matching source is used.
            it.asJsonObject["id"].asString == metric.dataSource
        }

    /**
     * Applies to every metric; uuid, aggregate and value type are set only for indicator sources,
     * matched case-insensitively.
     */
    private fun setIndicatorFields(dataConfig: DataConfigurations, visualizationType: VisualizationType, metricObj: Metrics, dataSourceObj: DataSource?) {
        if (dataSourceObj?.sourceType?.uppercase() == "INDICATOR") {
            dataConfig.uuid                = dataSourceObj.uuid
            // A null aggregateIndicator becomes the text "null" here, since toString is called
            // without a null check.
            dataConfig.uuid?.aggregate     = metricObj.aggregateIndicator.toString()
            dataConfig.aggregateIndicator  = metricObj.aggregateIndicator
            dataConfig.valueType           = metricObj.valueType
        }
        // These stay null when no matching data source was found.
        dataConfig.filterQuery  = dataSourceObj?.filterQuery
        dataConfig.sourceType   = dataSourceObj?.sourceType
        dataConfig.tableOrViewName = dataSourceObj?.tableOrViewName
        // The category is derived from the visualization type, never from the metric.
        dataConfig.dataCategory = toDataCategory(visualizationType).asString
    }

    /**
     * One field is chosen per group-by entry, in list order; entries with no field for this source
     * and metric are dropped.
     */
    private fun applyGroupBy(dataConfig: DataConfigurations, metricObj: Metrics, dataSourceObj: DataSource?) {
        val groupBys   = metadata.properties?.groupBy
        // Display options come only from the first group-by entry; they stay null when the list is
        // present but empty.
        val groupByObj = groupBys?.firstOrNull()
        // A rule with an empty metric applies to every metric of the same data source.
        val groupByField = groupBys?.map { gb ->
            gb.groupBy?.firstOrNull { g ->
                g.groupByField.isNotEmpty()
                        && dataSourceObj != null && g.dataSource == dataSourceObj.id
                        && (g.metric == metricObj.id || g.metric.isNullOrEmpty())
            }?.groupByField
        }?.filterNotNull()

        // The list is null when groupBy is absent and empty when nothing matched.
        dataConfig.groupBy             = groupByField?.let { ArrayList(it) }
        dataConfig.showOther           = groupByObj?.showOthers
        dataConfig.numberOfGroups      = groupByObj?.maxNumberOfGroups
        dataConfig.disableRanges       = groupByObj?.disableRanges
        dataConfig.numberOfGroupsBasedOn = groupByObj?.numberOfGroupsBasedOn
    }

    private fun applyTrendBy(dataConfig: DataConfigurations, metricObj: Metrics) {
        val trendBy      = metadata.properties?.trendBy
        // The trend field is chosen per metric, but the interval settings below are shared by all
        // metrics.
        val trendByField = trendBy?.trendByFields?.find { it.metric == metricObj.id }
        dataConfig.trendBy = trendByField?.field
        dataConfig.trendInterval = trendBy?.trendByFrequency
        // The minute interval is sent only when the frequency is exactly "minute"; other
        // frequencies leave it unset.
        if (trendBy?.trendByFrequency == "minute") {
            dataConfig.trendMinuteInterval = trendBy.trendMinuteInterval
        }
    }

    /**
     * Applies global property flags from the visualization metadata onto the data config.
     * These map directly to display options in the visualization (trend, forecast, etc.).
     * [ScoreDataConfigBuilder] overrides this to apply score-specific fields.
     */
    open fun applyPropertyFlags(dataConfig: DataConfigurations) {
        // All flags are copied even when null, so absent properties stay null in the JSON.
        val properties = metadata.properties
        dataConfig.shouldApplyDateRange   = properties?.applyDateRange
        dataConfig.showChangeFrom         = properties?.showChangeFrom
        dataConfig.includeChange          = properties?.showChange
        dataConfig.includeChangePercentage = properties?.showChangePercentage
        dataConfig.includeGapPercentage   = properties?.showGapPercentage
        dataConfig.includeForecast        = properties?.showForecast
        dataConfig.includeForecastRange   = properties?.showForecastRange
        dataConfig.includeTrend           = properties?.showTrend
        dataConfig.includeBand            = properties?.showConfidenceBand
        dataConfig.showThreshold          = properties?.showThreshold
        dataConfig.sortBy                 = properties?.sortBy?.asString
        dataConfig.sortOrder              = properties?.sortByOrder?.asString
        // Called last, so overrides of applyTimeRange can rely on every flag above being set.
        applyTimeRange(dataConfig)
    }

    /**
     * Applies the time range to the data config.
     * [ScoreDataConfigBuilder] overrides this to conditionally apply the time range.
     */
    open fun applyTimeRange(dataConfig: DataConfigurations) {
        val properties = metadata.properties
        dataConfig.startTime = buildStartTime(properties)
        dataConfig.endTime = properties?.endTime
    }

    /**
     * Resolves an ISO 8601-style `START_TIME` duration string from the visualization properties.
     *
     * An explicit `startTime` is returned unchanged. Otherwise the period settings are
     * converted:
     *
     * | Period value     | Resulting `startTime` format            |
     * |------------------|-----------------------------------------|
     * | `"s"`, `"m"`,    | `PT` + numberOfPeriods + period.uppercase() |
     * | `"h"`, `"H"`     | e.g. `"PT6H"` for 6 hours               |
     * | Other (e.g. `d`, | `P` + numberOfPeriods + period          |
     * | `w`, `M`, `y`)   | e.g. `"P30d"` for 30 days, `"P1M"` for 1 month |
     * | Missing/empty    | `""` (no start time)                    |
     *
     * @param props The [VisualizationProperties] containing the period configuration
     * @return A duration string, or `""` if no period is configured
     */
    private fun buildStartTime(props: VisualizationProperties?): String = when {
        // An explicit start time wins over any period settings.
        props?.startTime != null -> props.startTime!!
        // Sub-day units use the time form and are uppercased, so "m" means minutes: 15 and "m"
        // give "PT15M". This branch requires numberOfPeriods; without it no start time is built.
        props?.period in listOf("s", "m", "h", "H") && !props?.numberOfPeriods.isNullOrEmpty() ->
            "PT${props?.numberOfPeriods}${props?.period?.uppercase()}"
        // Day and longer units keep their case, so "M" gives a month form such as "P1M".
        !props?.numberOfPeriods.isNullOrEmpty() && !props?.period.isNullOrEmpty() ->
            "P${props?.numberOfPeriods}${props?.period}"
        else -> ""
    }

    /**
     * Converts a [VisualizationType] to its corresponding `DataCategory` enum.
     *
     * Supplies the `dataCategory` value of the built `data_configurations` entry.
     *
     * @param visualizationType The visualization type
     * @return A `DataCategory` enum constant
     */
    fun toDataCategory(visualizationType: VisualizationType): DataCategory = when (visualizationType) {
        VisualizationType.SINGLE_SCORE                       -> DataCategory.SIMPLE
        VisualizationType.LINE, VisualizationType.SPLINE, VisualizationType.STEP
                                                             -> DataCategory.TREND
        VisualizationType.VERTICAL_BAR, VisualizationType.DONUT, VisualizationType.PIE
                                                             -> DataCategory.GROUP
        else                                                 -> DataCategory.SIMPLE
    }
}
