package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Request for the filter of a document. */
data class SGFilterRequest(
    @SerializedName("sysId") val sysId: String?,
)
