package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** The metadata of a chart result: its group-bys, its series and what a tap on it opens. */
class VisualizationDataMetadata : BaseVisualizationDataMetadata() {
    @SerializedName("groupBy")
    val groupBy: List<DataGroupBy> = emptyList()
        get() = field ?: emptyList()

    @SerializedName("series")
    val series: List<Series> = emptyList()
        get() = field ?: emptyList()

    @SerializedName("eventData")
    val eventData: EventData? = null
}
