/*
 * Holds one synthesized result event as an immutable value, with data-class equality and copy, and
 * @Keep stops code shrinking from removing the class.
 */
package com.zennetec.sdk.lanvito.analytics

import androidx.annotation.Keep

/**
 * Represents the data structure for a synthesized result event.
 */
@Keep
public data class SynthesizedResultEventRequest
/**
 * Only the eight parameters without defaults must be passed; omitted strings become empty, lists
 * become empty and geniusResultClickRank becomes 0.
 */
public constructor(
    val actionId: String,
    val actionType: String,
    val actionValue: String,
    val aisDocId: String,
    val appliedFacetFilters: List<String> = emptyList(),
    val appliedFilterIds: List<String> = emptyList(),
    val appliedSortOptionId: String = "",
    val cardType: String = "",
    val geniusResultConfigId: String,
    val labelDescription: String,
    val queryTerm: String = "",
    val resultSysId: String,
    val searchContextConfigId: String = "",
    val sessionId: String = "",
    val sourceTable: String,
    val userId: String = "",
    val userLanguage: String = "",
    val userSessionId: String = "",
    val geniusResultClickRank: Int = 0,
    val number: String = ""
)
