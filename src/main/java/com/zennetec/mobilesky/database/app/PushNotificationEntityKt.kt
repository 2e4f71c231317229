package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * Shorthand for building an entity from the wrapper's own fields.
 */
val PushNotificationWrapper.toEntity: PushNotificationEntity
  get() = PushNotificationEntity(this)
