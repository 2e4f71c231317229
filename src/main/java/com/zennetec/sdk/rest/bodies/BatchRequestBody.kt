package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Several REST requests sent in one call (api/now/v1/batch). */
data class BatchRequestBody(
    @SerializedName("batch_request_id") val batchRequestId: String,
    @SerializedName("enforce_order") val enforceOrder: Boolean,
    @SerializedName("rest_requests") val requests: List<BatchRequestElement>,
)
