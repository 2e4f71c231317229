package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** One element (category) of a group-by of a visualization result, with its series and tap data. */
data class Element(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String = "",
    @SerializedName("series") val series: List<Series>? = null,
    @SerializedName("eventData") val eventData: EventData? = null,
)
