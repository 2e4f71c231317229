package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Request for a document with the values of its parameters; the offline script engine also
 * gets the cache key of the data source that asked for it.
 */
data class PostDocumentBody(
    @SerializedName("QueryParameters") val queryParameters: Any?,
    @SerializedName("DocumentId") val documentId: String,
    @SerializedName("Parameters") val params: List<*>?,
    @SerializedName("ParameterValues") val paramValuesList: List<*>? = null,
    @SerializedName("Context") val requestContext: String? = null,
    @SerializedName("DataSourceDocumentCacheKey") val offlineDataSourceDocumentCacheKey: String? = null,
)
