/*
 * Gson body naming a capability and its Payload; mode and pollId default to empty strings, which
 * still get serialized.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class ExecutionRequest(
    @SerializedName(value = "capabilityId")
    val capabilityId: String,
    @SerializedName(value = "payload")
    val payload: Payload,
    @SerializedName(value = "mode")
    val mode: String= "",
    @SerializedName(value = "pollId")
    val pollId: String = ""
)
