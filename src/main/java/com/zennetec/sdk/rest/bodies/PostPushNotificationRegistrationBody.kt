package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The post push notification registration body: the device's Firebase registration token. */
open class PostPushNotificationRegistrationBody(
    @SerializedName("token")
    val token: String? = null,
)
