package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The new title of a favorite. */
data class RenameFavoriteBody(
    @SerializedName("Title") val title: String?,
)
