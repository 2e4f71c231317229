/*
 * Extension that builds a PushNotificationEntity through its wrapper-only constructor.
 */
package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

fun PushNotificationWrapper.toEntity(): PushNotificationEntity = PushNotificationEntity(this)
