package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** Where visualizations are shown: on the home page (ALP) or on a visualization screen of their own. */
enum class TargetDisplayType {
    @SerializedName("alp") ALP,
    @SerializedName("screen") SCREEN,
}
