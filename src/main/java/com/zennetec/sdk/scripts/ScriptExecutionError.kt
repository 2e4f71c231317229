package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

/**
 * One error a mobile script reported, of a [ScriptErrorType]; thrown as is when an offline write
 * back cannot run. Java reads the type as getErrorType().
 */
class ScriptExecutionError(
    @SerializedName("Message") override val message: String?,
    @SerializedName("Type") @get:JvmName("getErrorType") val type: ScriptErrorType?
) : RuntimeException(message) {

    enum class ScriptErrorType {
        General,
        ActionUnavailableOffline,
        DocumentUnavailableOfflineError,
        RecordUnavailableOfflineError
    }
}
