package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/** The badge count after a badge count state update. */
data class BadgeCountStateResponse(
    @SerializedName("badgeCount") val badgeCount: Int? = null,
)
