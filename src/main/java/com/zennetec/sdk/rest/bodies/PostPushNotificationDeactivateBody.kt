package com.zennetec.sdk.rest.bodies

/** The post push notification deactivate body (no fields used yet). */
open class PostPushNotificationDeactivateBody
