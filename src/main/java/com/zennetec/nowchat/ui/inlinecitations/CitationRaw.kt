/*
 * Holds one citation as read from JSON; each field is nullable, so keys that are absent or null
 * decode without error.
 */
package com.zennetec.nowchat.ui.inlinecitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationRaw(
    @Json(name = "source_name") val sourceType: String?,
    @Json(name = "sys_id") val sysId: String?,
    @Json(name = "number") val number: Int?,
    @Json(name = "placeholder") val placeholder: String?,
    @Json(name = "replacementV1") val replacementV1: String?,
    @Json(name = "table") val table: String?,
)
