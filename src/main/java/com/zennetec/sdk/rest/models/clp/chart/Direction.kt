package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

/** Which way a score should move to be good. */
enum class Direction {
    @SerializedName("none")
    None,
    @SerializedName("minimize")
    Minimize,
    @SerializedName("maximize")
    Maximize,
}
