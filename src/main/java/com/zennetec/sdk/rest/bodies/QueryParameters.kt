package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Query parameters sent with a document request; the time span limits the items to a date range
 * (calendar documents).
 */
data class QueryParameters(
    @SerializedName("TimeSpanCondition") val timeSpanCondition: TimeSpanCondition?
)
