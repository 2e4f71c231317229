/*
 * Gson model holding one genius result as an optional list of entries.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.annotations.SerializedName

data class AisGeniusResult(
    @SerializedName("data") val data: List<AisGeniusResultData>? = null
)
