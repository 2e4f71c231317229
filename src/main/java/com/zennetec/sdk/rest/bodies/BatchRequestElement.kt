package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** One request of a batch; the body is Base64 encoded. */
data class BatchRequestElement(
    @SerializedName("id") val id: String,
    @SerializedName("exclude_response_headers") val excludeResponseHeaders: Boolean,
    @SerializedName("headers") val headers: List<BatchHeader>,
    @SerializedName("url") val url: String,
    @SerializedName("method") val method: String,
    @SerializedName("body") val body: String?,
)
