package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the SDK init call.
 */
data class InitializationBody(
    @SerializedName("result") val result: InitializationResponse?,
)
