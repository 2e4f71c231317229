package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The push notifications whose state changes, and the notification types the app supports. */
data class UpdateNotificationStateBody(
    @SerializedName("mobileRequestIds") val notificationIds: List<String>,
    @SerializedName("types") val types: Any?,
)
