/*
 * Wraps a push notification with mutable state-change and delete in-progress flags, and exposes
 * the notification's mobile request id as requestId.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

data class PushNotificationItem(
    val pushNotificationWrapper: PushNotificationWrapper,
    var isStateChangeInProgress: Boolean = false,
    var isDeleteInProgress: Boolean = false
) {
    val requestId: String get() = pushNotificationWrapper.mobileRequestId

    /**
     * Unlike the data-class copy(), this passes the wrapper through deepCopy() and keeps both
     * flags as they are.
     */
    fun duplicate(): PushNotificationItem {
        return PushNotificationItem(
            this.pushNotificationWrapper.deepCopy(),
            this.isStateChangeInProgress,
            this.isDeleteInProgress
        )
    }
}
