/*
 * One search result entry; every field is optional, defaulting to null.
 */
package com.zennetec.sdk.lanvito.analytics

import androidx.annotation.Keep

@Keep
data class SearchResult(
    val cardType: String? = null,
    val recordId: String? = null,
    val grConfigId: String? = null,
)
