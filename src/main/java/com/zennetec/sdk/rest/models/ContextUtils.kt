package com.zennetec.sdk.rest.models

import com.google.gson.JsonElement
import com.zennetec.sdk.utils.JsonUtils

/**
 * Extension function to derive [recordId] from context object
 *
 *@return the record id from the context object
 */
internal fun JsonElement.getRecordIdFromContext(): String {
    // Non-object context (null, primitive, array) yields an empty string rather than throwing.
    if (!this.isJsonObject) return ""
    return JsonUtils.getStringOrNull(this.asJsonObject, "RecordId") ?: ""
}
