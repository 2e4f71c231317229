package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

/**
 * Named button styles ("StyleName", or "Emphasis"); screens map each to a theme color, and a name
 * they do not handle keeps their default color. Parcels store the constant name.
 */
enum class StyleName {
    @SerializedName("Primary") PRIMARY,
    @SerializedName("Secondary") SECONDARY,
    @SerializedName("Brand") BRAND,
    @SerializedName("Positive") POSITIVE,
    @SerializedName("Destructive") DESTRUCTIVE
}
