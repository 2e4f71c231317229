package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Request for a page of a list filtered by a text search on one of its parameters. */
data class PostFilterSearchListBody(
    @SerializedName("ListId") val listId: String,
    @SerializedName("DocumentId") val documentId: String,
    @SerializedName("SearchParameterName") val searchParamName: String,
    @SerializedName("TextSearch") val searchQuery: String,
    @SerializedName("PageSize") val pageSize: Int,
)
