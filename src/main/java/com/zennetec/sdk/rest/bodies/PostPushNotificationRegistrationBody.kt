package com.zennetec.sdk.rest.bodies

/** The post push notification registration body (no fields used yet). */
open class PostPushNotificationRegistrationBody
