/*
 * Error details from a UI rules script; an ErrorCode outside ScriptResultErrorCode is read by Gson
 * as null, as are missing keys.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

data class UIRulesScriptResultError(@SerializedName("Name") val name: String?,
                                    @SerializedName("Message") val message: String?,
                                    @SerializedName("ErrorCode") val scriptResultErrorCode: ScriptResultErrorCode?,
                                    @SerializedName("ErrorStack") val errorStackTrace: String? = null)
