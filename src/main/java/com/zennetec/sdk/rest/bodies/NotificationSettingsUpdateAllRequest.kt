/*
 * Body with one mutable flag, serialized as enable_notifications by Gson.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

internal class NotificationSettingsUpdateAllRequest(
    @SerializedName("enable_notifications")
    var enableNotifications: Boolean
)
