package com.zennetec.sdk.rest.bodies

import ca.c

/**
 * A single flag that applies to every notification setting at once.
 */
internal class NotificationSettingsUpdateAllRequest(
    @c("enable_notifications")
    var enableNotifications: Boolean
)
