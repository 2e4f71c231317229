package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The responses to the requests of a batch. */
data class BatchResponse(
    @SerializedName("batch_request_id") val batchRequestId: String? = null,
    @SerializedName("serviced_requests") val servicesRequests: List<BatchResponseElement> = emptyList(),
)
