package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Request for a group (page) of a list document. The parameter values, parameter data, filter
 * and query parameters are sent as the objects given (typed Any until their models are in).
 */
open class GetGroupBody(
    @SerializedName("QueryParameters") val queryParameters: Any?,
    @SerializedName("GroupId") val groupId: String,
    @SerializedName("PaginationContext") val paginationContext: String?,
    @SerializedName("DocumentId") val documentId: String,
    @SerializedName("Parameters") val params: List<*>?,
    @SerializedName("ParameterData") val parameterData: Any?,
    @SerializedName("Context") val documentContext: String?,
    @SerializedName("SubmittedFilter") val filterParams: Any?,
)
