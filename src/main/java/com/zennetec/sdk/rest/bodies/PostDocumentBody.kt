package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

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
) {
    /** The data of the parameter screen the document is asked for (as a group request sends it). */
    @SerializedName("ParameterData") var parameterData: ParameterData? = null
}
