package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/** A page of the user's push notifications ([notifications]), with the total and unread counts. */
data class PushNotificationsList(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("unreadPushTypeCount") val unreadPushTypeCount: Int = 0,
    @SerializedName("notifications") val notifications: List<PushNotificationWrapper> = emptyList(),
)
