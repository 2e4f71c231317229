package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * @property priorityNotificationEnabled whether priority notification is enabled or not
 * @property appNotificationPermissionEnabled whether push notifications are permitted for the app or not
 */
internal data class CriticalNotificationsPreferenceBody(
    @SerializedName(value = "priorityNotifications")
    val priorityNotificationEnabled: Boolean,
    @SerializedName(value = "pushNotifications")
    val appNotificationPermissionEnabled: Boolean

)
