package com.zennetec.mobilesky.deeplink

import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * Why a push notification cannot be opened on the current instance; DeepLinkErrorPresenter shows
 * one dialog per subtype.
 */
sealed class PushNotificationError {
    /**
     * The notification belongs to another saved instance; the dialog offers to switch to it and
     * hands the notification back for re-delivery.
     */
    data class InstanceMismatch(
        val instanceName: String,
        val pushNotification: PushNotification
    ) : PushNotificationError()

    /**
     * The notification belongs to another instance while the app is in offline mode, so no
     * switch is offered.
     */
    data class OfflineModeMismatch(
        val instanceName: String
    ) : PushNotificationError()
}
