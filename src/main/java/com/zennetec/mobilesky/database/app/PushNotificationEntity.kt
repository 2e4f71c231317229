/*
 * Pairs a PushNotificationWrapper with its mobileRequestId, sentOn and isRead held as top-level
 * properties; the secondary constructor reads all three from the wrapper.
 */
package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import java.util.Date

data class PushNotificationEntity(public val mobileRequestId: String, public val sentOn: Date, public
    val isRead: Boolean, public val pushNotification: PushNotificationWrapper) {
  public constructor(pushNotification: PushNotificationWrapper) : this(pushNotification.mobileRequestId,
      pushNotification.sentOn, pushNotification.isRead, pushNotification)
}
