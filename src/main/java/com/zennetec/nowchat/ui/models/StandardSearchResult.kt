/*
 * Search result made of a template string and a map of property values, with a generated Moshi
 * adapter.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandardSearchResult(
    val template: String,
    val propValues: Map<String, Any>
)
