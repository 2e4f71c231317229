/*
 * Carries one search event's query, refinements, identifiers and results as an immutable value;
 * each field is nullable and defaults to null, so callers name only what they set.
 */
package com.zennetec.sdk.lanvito.analytics

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class SearchAnalyticsPayload(
    val appliedFacetFilters: List<String>? = null,
    val appliedFilterIds: List<String>? = null,
    val appliedSortOptionId: String? = null,
    val searchContextConfigId: String? = null,
    val sessionId: String? = null,
    val userId: String? = null,
    val userContext: UserContext? = null,
    val searchResults: List<SearchResult>? = null,
    val queryTerm: String? = null,
    val geniusResultClickRank: Int? = null,
)
