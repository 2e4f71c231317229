/*
 * Gson model for an offline action result, holding an alert response and the raw result context
 * JSON, either possibly null.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.responces.AlertResponse

data class OfflinePerformActionResponse(
    @SerializedName("ActionResponse")
    val alertResponse: AlertResponse?,
    @SerializedName("ActionResultContext")
    val actionResultContext: JsonElement?,
)
