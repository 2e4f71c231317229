/*
 * Plain Gson model of one metric's entry in a visualization data request, with no logic of its
 * own. The three constructor values name the metric, the aggregated field and the score kind.
 * Every other property starts unset and is assigned afterwards, in groups: source, grouping and
 * sorting, trend, date range, and the extras to include.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * One entry of the data configurations of a visualization data request: what one metric asks for
 * (source, grouping, trend, time range, which extras such as change, forecast or targets to include).
 * Unset values are left out of the JSON.
 */
class DataConfigurations(
    @SerializedName("metricId") val metricId: String?,
    @SerializedName("aggregateField") val aggregateField: String?,
    @SerializedName("scoreType") val scoreType: String?,
) {
    /**
     * Unlike the other properties this is a non-null Int, so it always holds a number and goes out
     * as 0 when never assigned.
     */
    @SerializedName("order") var order: Int = 0
    /**
     * Takes the string form of a category rather than the enum, e.g. DataCategory.TREND.asString,
     * which is "trend".
     */
    @SerializedName("dataCategory") var dataCategory: String? = null
    @SerializedName("sourceType") var sourceType: String? = null
    @SerializedName("tableOrViewName") var tableOrViewName: String? = null
    @SerializedName("filterQuery") var filterQuery: String? = null
    /**
     * Sent as a nested object carrying the single aggregate value of UUId.
     */
    @SerializedName("uuid") var uuid: UUId? = null
    @SerializedName("aggregateIndicator") var aggregateIndicator: String? = null
    @SerializedName("valueType") var valueType: String? = null
    @SerializedName("frequency") var frequency: String? = null

    @SerializedName("groupBy") var groupBy: ArrayList<String>? = null
    @SerializedName("showOther") var showOther: Boolean? = null
    @SerializedName("numberOfGroups") var numberOfGroups: Int? = null
    @SerializedName("disableRanges") var disableRanges: Boolean? = null
    @SerializedName("numberOfGroupsBasedOn") var numberOfGroupsBasedOn: String? = null
    /**
     * sortBy and sortOrder take the string forms of the sort enums, e.g.
     * SortByField.REPORT_RANGE.asString ("report_range") and SortByOrder.Desc.asString ("desc").
     */
    @SerializedName("sortBy") var sortBy: String? = null
    @SerializedName("sortOrder") var sortOrder: String? = null

    @SerializedName("trendBy") var trendBy: String? = null
    @SerializedName("trendInterval") var trendInterval: String? = null
    /**
     * Counterpart of TrendBy.trendMinuteInterval, the step used when the trend interval is
     * minutes.
     */
    @SerializedName("trendMinuteInterval") var trendMinuteInterval: Int? = null

    @SerializedName("shouldApplyDateRange") var shouldApplyDateRange: Boolean? = null
    @SerializedName("startTime") var startTime: String? = null
    @SerializedName("endTime") var endTime: String? = null

    @SerializedName("showChangeFrom") var showChangeFrom: String? = null
    @SerializedName("includeChange") var includeChange: Boolean? = null
    @SerializedName("includeChangePercentage") var includeChangePercentage: Boolean? = null
    @SerializedName("includeGapPercentage") var includeGapPercentage: Boolean? = null
    @SerializedName("includeForecast") var includeForecast: Boolean? = null
    @SerializedName("includeForecastRange") var includeForecastRange: Boolean? = null
    @SerializedName("includeTrend") var includeTrend: Boolean? = null
    @SerializedName("includeBand") var includeBand: Boolean? = null
    @SerializedName("showThreshold") var showThreshold: Boolean? = null
    @SerializedName("includePersonalTargets") var includePersonalTargets: Boolean? = null
    @SerializedName("includeGlobalTargets") var includeGlobalTargets: Boolean? = null
    @SerializedName("includeSparkline") var includeSparkline: Boolean? = null
}
