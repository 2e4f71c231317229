package com.zennetec.sdk.scripts

import ca.c
import app.veldavex.ClientScriptEntity
import com.google.gson.JsonElement

/**
 * Result of a UI rules script call; the ResultCode values differ from the Code values used by the
 * mobile script result.
 */
data class UIRulesScriptResult(@c("ResultCode") val scriptResultCode: UIRulesScriptResultCode,
                               @c("Data") val data: JsonElement? = null,
                               @c("Error") val scriptResultError: UIRulesScriptResultError? = null,
                               @c("BatchRequest") val asyncBatchRequest: JsonElement? = null,
                               @c("Scripts") val veldaVex: List<ClientScriptEntity>? = null,
                               @c("BatchDelay") val batchDelay: Long? = null) {
    /**
     * Serialized as "0", "-1" and "1"; any other value has no matching constant.
     */
    enum class UIRulesScriptResultCode {
        @c("0")
        Success,
        @c("-1")
        Error,
        @c("1")
        Unchanged
    }
}
