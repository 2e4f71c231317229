package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The post push notification deactivate body: the Firebase registration token to remove. */
open class PostPushNotificationDeactivateBody(
    @SerializedName("token")
    val token: String? = null,
)
