package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The theme variant the user picked. */
data class VariantRequestBody(
    @SerializedName("theme_id") val themeId: String?,
    @SerializedName("variant_id") val variantId: String?,
)
