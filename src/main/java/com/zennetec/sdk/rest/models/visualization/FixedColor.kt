package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * A color the instance fixes for one value of a field (e.g. priority "1" in red): charts with the
 * "CHART_COLOR" config color the element whose field and value match with [hexValue].
 */
data class FixedColor(
    @SerializedName("field") val field: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("hexValue") val hexValue: String? = null,
)
