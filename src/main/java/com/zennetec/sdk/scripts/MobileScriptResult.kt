/*
 * Script reply decoded by Gson from the keys Code, Data and Errors; Data and Errors stay null when
 * the JSON leaves them out.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class MobileScriptResult(@SerializedName("Code") val mobileScriptResultCode: ScriptResultCode,
                              @SerializedName("Data") val data: JsonElement? = null,
                              @SerializedName("Errors") val errors: ErrorsObject? = null
)
