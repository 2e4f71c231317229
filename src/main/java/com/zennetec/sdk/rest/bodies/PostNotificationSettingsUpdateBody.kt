package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** Turns a notification channel of the user on or off. */
data class PostNotificationSettingsUpdateBody(
    @SerializedName("sys_id") val sysId: String?,
    @SerializedName("active") val isActive: Boolean,
)
