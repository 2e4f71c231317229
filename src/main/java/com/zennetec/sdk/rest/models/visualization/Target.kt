package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * A target of a score: its [value] from [startDate] on (an x value of the chart), its [type]
 * (personal or global), the gap of the score to it and the color it is drawn in ([Color.defaultColor]
 * as "r,g,b").
 */
data class Target(
    @SerializedName("startDate") val startDate: Float? = null,
    @SerializedName("value") val value: Float? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("gap") val gap: Float? = null,
    @SerializedName("gapPercentage") val gapPercentage: Float? = null,
    @SerializedName("color") val color: Color? = null,
) {
    data class Color(
        @SerializedName("defaultColor") val defaultColor: String? = null,
    )
}
