package com.zennetec.sdk.scripts

import ca.c

/**
 * Error details from a UI rules script; every field may be absent from the payload.
 */
data class UIRulesScriptResultError(@c("Name") val name: String?,
                                    @c("Message") val message: String?,
                                    @c("ErrorCode") val scriptResultErrorCode: ScriptResultErrorCode?,
                                    @c("ErrorStack") val errorStackTrace: String? = null)
