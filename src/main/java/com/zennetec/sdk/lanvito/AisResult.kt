/*
 * AIS variant of LanviToResult: genius results plus raw JSON trees, with resultJson filled by
 * ResponseParser from the whole message data.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AisResult(
    @SerializedName("geniusResults") val geniusResults: List<AisGeniusResult>? = null,
    @SerializedName("searchAnalyticsPayload") val searchAnalyticsPayload: JsonElement? = null,
    @SerializedName("resultJson") val resultJson: JsonElement? = null
) : LanviToResult()
