package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/** The state to store for the app's notification badge count. */
data class BadgeCountStateBody(
    @SerializedName("status") val status: String?,
    @SerializedName("consume") val consume: Boolean,
)
