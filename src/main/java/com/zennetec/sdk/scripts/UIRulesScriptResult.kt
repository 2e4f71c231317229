/*
 * UI rules script reply read by Gson: a result code plus optional data, error details, a batch
 * request, client scripts and a batch delay, each null when absent.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName
import app.veldavex.ClientScriptEntity
import com.google.gson.JsonElement

data class UIRulesScriptResult(@SerializedName("ResultCode") val scriptResultCode: UIRulesScriptResultCode,
                               @SerializedName("Data") val data: JsonElement? = null,
                               @SerializedName("Error") val scriptResultError: UIRulesScriptResultError? = null,
                               @SerializedName("BatchRequest") val asyncBatchRequest: JsonElement? = null,
                               @SerializedName("Scripts") val veldaVex: List<ClientScriptEntity>? = null,
                               @SerializedName("BatchDelay") val batchDelay: Long? = null) {
    /**
     * Uses its own codes, unlike ScriptResultCode: "0" Success, "-1" Error, "1" Unchanged.
     */
    enum class UIRulesScriptResultCode {
        @SerializedName("0")
        Success,
        @SerializedName("-1")
        Error,
        @SerializedName("1")
        Unchanged
    }
}
