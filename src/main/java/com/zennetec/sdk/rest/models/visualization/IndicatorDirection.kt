package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * Which way of change is good for a score: with MAXIMIZE a rise shows as positive, with MINIMIZE
 * a fall does; NONE shows every change neutral.
 */
enum class IndicatorDirection {
    @SerializedName("none") NONE,
    @SerializedName("minimize") MINIMIZE,
    @SerializedName("maximize") MAXIMIZE,
}
