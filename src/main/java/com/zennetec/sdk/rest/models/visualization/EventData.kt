package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * What a tap on a chart part opens: the records of [table] matching the encoded [query]; for time
 * charts one query per date segment.
 */
data class EventData(
    @SerializedName("table") var table: String? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("dateSegments") val dateSegments: List<DateSegment>? = null,
) {
    data class DateSegment(
        @SerializedName("timestamp") val timestamp: Float? = null,
        @SerializedName("query") val query: String? = null,
    )
}
