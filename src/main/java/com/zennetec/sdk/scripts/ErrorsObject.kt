package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

/**
 * The "Errors" part of a mobile script result: the error texts and the typed errors; either may be
 * absent.
 */
data class ErrorsObject(
    @SerializedName("Messages") val messages: List<String>? = null,
    @SerializedName("ScriptExecutionErrors") val scriptExecutionErrors: List<ScriptExecutionError>? = null
)
