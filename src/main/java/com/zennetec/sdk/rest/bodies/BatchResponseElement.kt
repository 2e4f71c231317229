package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The response to one request of a batch; the body is Base64 encoded. */
data class BatchResponseElement(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("body") val base64Body: String? = null,
)
