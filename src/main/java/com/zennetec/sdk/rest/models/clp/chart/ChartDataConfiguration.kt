package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody
import kotlinx.parcelize.Parcelize

/**
 * One data configuration of a report: which kind of data ([type], a [DataConfigurationType] value)
 * to load for which source ([sourceId]), narrowed by the optional table, filter, aggregate, grouping
 * and time range, and which parts of the answer to include. Sent as the body of the follow-up
 * report series request, which also carries the report id.
 */
@Parcelize
data class ChartDataConfiguration(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("tableName")
    val tableName: String? = null,
    @SerializedName("filterQuery")
    val filterQuery: String? = null,
    @SerializedName("cumulative")
    val cumulative: Boolean = false,
    @SerializedName("aggregateFunction")
    val aggregateFunction: String? = null,
    @SerializedName("groupBy")
    val groupBy: String? = null,
    @SerializedName("timeRange")
    val timeRange: String? = null,
    @SerializedName("sourceId")
    val sourceId: String? = null,
    @SerializedName("includeTargets")
    val includeTargets: Boolean = false,
    @SerializedName("includeForecast")
    val includeForecast: Boolean = false,
    @SerializedName("includeBreakdowns")
    val includeBreakdowns: Boolean = false,
    @SerializedName("includeScoreDetails")
    val includeScoreDetails: Boolean = false,
) : ReportConfigurationBody(), Parcelable
