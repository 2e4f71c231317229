package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * A value range of a score visualization (both bounds inclusive, a missing bound counts as 0) and
 * the theme color it is shown in, named by its CSS custom property.
 */
data class ColorRanges(
    @SerializedName("rangeMin") val rangeMin: Float? = null,
    @SerializedName("rangeMax") val rangeMax: Float? = null,
    @SerializedName("themeableColor") val themeableColor: ThemeableColor? = null,
) {
    data class ThemeableColor(
        @SerializedName("cssCustomProperty") val cssCustomProperty: String? = null,
    )
}
