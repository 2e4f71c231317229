package com.zennetec.sdk.scripts

import ca.c
import com.google.gson.JsonElement

/**
 * Result of a mobile script call; Code is required, Data and Errors are left null when the payload
 * omits them.
 */
data class MobileScriptResult(@c("Code") val mobileScriptResultCode: ScriptResultCode,
                              @c("Data") val data: JsonElement? = null,
                              @c("Errors") val errors: ErrorsObject? = null
)
