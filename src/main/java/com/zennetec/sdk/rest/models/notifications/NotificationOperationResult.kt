package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/** The outcome of an operation on push notifications, with the unread count after it. */
data class NotificationOperationResult(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("unreadPushTypeCount") val unreadPushTypeCount: Int = 0,
)
