package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** A data series of a visualization result (or one attached to a group element): id, label, type. */
data class Series(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
)
