package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * Where a visualization's colors come from; DEFAULT uses the chart's default palette and color
 * ranges. Other sources the server names read as null.
 */
enum class ColorConfigType {
    @SerializedName("default") DEFAULT
}
