package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/** The autocomplete suggestions for a search term, in groups. */
data class GlobalSearchAutoCompleteResponse(
    @SerializedName("suggestions") val suggestions: List<SuggestionGroup>? = null,
    @SerializedName("entered_text") val enteredText: String? = null,
) {
    /** A named group of suggested terms. */
    data class SuggestionGroup(
        @SerializedName("name") val name: String? = null,
        @SerializedName("values") val values: List<Term>? = null,
    )

    /** A suggested term and its suggestion type. */
    data class Term(
        @SerializedName("term") val term: String? = null,
        @SerializedName("type") val type: String? = null,
    )
}
