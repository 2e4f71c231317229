package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** A header of a request of a batch. */
data class BatchHeader(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
)
