package com.zennetec.sdk.rest.bodies

import ca.c
import com.google.gson.JsonElement

/**
 * Request body that carries a list of execution requests together with one shared context element.
 */
internal data class GenerativeAsyncRequestBody(
    @c("executionRequests")
    val executionRequests: List<ExecutionRequest>,
    @c("context")
    val context: JsonElement
)
