package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The post search list body (no fields used yet). */
open class PostSearchListBody {
    /** The submitted search form: the text the list is searched for. */
    @SerializedName("SubmittedForm") var submittedForm: SearchForm? = null

    class SearchForm(@SerializedName("TextSearch") var searchQuery: String? = null)
}
