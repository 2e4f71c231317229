package com.zennetec.sdk.rest.models.notifications

import java.util.Date

/**
 * A push notification as the notification list keeps it: the notification itself ([data]), when it
 * was sent and whether the user has read it. Stored as JSON in the app database.
 */
class PushNotificationWrapper(
    val data: PushNotification,
    val sentOn: Date,
    var isRead: Boolean
) {
    /** Wraps a received notification: sent at its update time, read state as it arrived. */
    constructor(pushNotification: PushNotification) :
        this(pushNotification, Date(pushNotification.updatedDate), pushNotification.isRead)

    val mobileRequestId: String
        get() = data.mobileRequestId

    /** A copy whose read state and notification can change without touching this one. */
    fun deepCopy(): PushNotificationWrapper = PushNotificationWrapper(data.copy(), Date(sentOn.time), isRead)

    fun hasStatusLabel(): Boolean = !getStatusLabel().isNullOrEmpty()

    fun getStatusLabel(): String? = data.layout?.status?.label

    fun hasStatusStyle(): Boolean = getStatusStyle() != null

    fun getStatusStyle(): PushNotification.Layout.Details.Style? = data.layout?.status?.style

    fun hasIdentifierLabel(): Boolean = !getIdentifierLabel().isNullOrEmpty()

    fun getIdentifierLabel(): String? = data.layout?.identifier?.label

    fun hasDescriptionLabel(): Boolean = !getDescriptionLabel().isNullOrEmpty()

    fun getDescriptionLabel(): String? = data.layout?.description?.label
}

/** True when the notification opens nothing: it has neither a redirection nor a link. */
fun PushNotification.doesNotHaveLinkOrRedirection(): Boolean = redirection == null && link.isNullOrEmpty()
