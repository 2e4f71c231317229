package com.zennetec.sdk.rest.models.clp.chart.time

import com.google.gson.annotations.SerializedName

/** A link of a chart: its kind (for example "drilldown") and the URL to open. */
data class ChartNavigationUri(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
