package com.zennetec.sdk.rest.models.general

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The badge counts the instance returns (api/now/sg/badge_count). The result is kept as JSON: the instance sends
 * either a list of {id, count} objects or an object of id: count pairs; RestClient.getBadgeCounts reads both.
 */
class BadgeCountsModel(
    @SerializedName(value = "result")
    val result: JsonElement? = null,
)
