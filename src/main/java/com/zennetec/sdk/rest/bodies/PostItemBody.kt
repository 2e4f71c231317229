package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** Request for a refreshed item, by the item's context. */
data class PostItemBody(
    @SerializedName("Context") val context: JsonElement?,
    @SerializedName("DataSourceDocumentCacheKey") val offlineDataSourceDocumentCacheKey: String? = null,
)
