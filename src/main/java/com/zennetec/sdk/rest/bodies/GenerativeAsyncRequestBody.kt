/*
 * Gson request body pairing a list of execution requests with one raw JSON context element.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

internal data class GenerativeAsyncRequestBody(
    @SerializedName("executionRequests")
    val executionRequests: List<ExecutionRequest>,
    @SerializedName("context")
    val context: JsonElement
)
