package com.zennetec.sdk.lanvito

import com.google.gson.JsonElement

/**
 * resultJson is filled in by the parser from the raw message data, not taken from the payload.
 */
data class AisResult(
    @ca.c("geniusResults") val geniusResults: List<AisGeniusResult>? = null,
    @ca.c("searchAnalyticsPayload") val searchAnalyticsPayload: JsonElement? = null,
    @ca.c("resultJson") val resultJson: JsonElement? = null
) : LanviToResult()
