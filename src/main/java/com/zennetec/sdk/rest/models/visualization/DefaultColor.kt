package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** A color of the instance's default chart palette, by its CSS custom property name. */
data class DefaultColor(
    @SerializedName("cssCustomProperty") val cssCustomProperty: String? = null,
    @SerializedName("hexValue") val hexValue: String? = null,
)
