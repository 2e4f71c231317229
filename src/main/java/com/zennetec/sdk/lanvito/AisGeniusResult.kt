package com.zennetec.sdk.lanvito

/**
 * Every field is nullable with a default, so absent JSON keys deserialize to null instead of
 * failing.
 */
data class AisGeniusResult(
    @ca.c("data") val data: List<AisGeniusResultData>? = null
)
