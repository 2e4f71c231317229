package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response body of the floor call.
 */
data class FloorBody(
    @SerializedName("result") val result: FloorEntity?,
)
