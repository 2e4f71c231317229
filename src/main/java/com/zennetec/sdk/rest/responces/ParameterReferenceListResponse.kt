package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * Document stays null when the response carries no Document key.
 */
data class ParameterReferenceListResponse(
    @SerializedName("Document")
    val document: Document? = null
)
