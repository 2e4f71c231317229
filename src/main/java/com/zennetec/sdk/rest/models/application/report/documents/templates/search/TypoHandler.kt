/*
 * Gson model pairing the query as typed with the corrected query returned by search.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName

data class TypoHandler(
    @SerializedName("CorrectedQuery")
    val correctedQuery: String,
    @SerializedName("OriginalQuery")
    val originalQuery: String,
)
