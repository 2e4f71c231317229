package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Search analytics: the autocomplete suggestion a user picked for a search term. */
data class AutoCompleteSignal(
    @SerializedName("search_config_id") val searchConfigId: String?,
    @SerializedName("term") val term: String?,
    @SerializedName("suggestion") val suggestion: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("click_rank") val clickRank: Int,
    @SerializedName("search_context_application_id") val applicationId: String?,
    @SerializedName("search_app_config") val appConfigName: String?,
)
