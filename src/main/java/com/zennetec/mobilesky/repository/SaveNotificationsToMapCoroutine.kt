/*
 * Stores push notifications in the repository's id-keyed map, then refreshes its live data.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveNotificationsToMapCoroutine(pushNotifications: List<PushNotificationWrapper>, repository: PushNotificationsRepository) {
  with(repository) {
    // Keys are mobileRequestId; a repeated id keeps the last entry. An empty list still triggers
    // the refresh.
    notificationsById.putAll(
        pushNotifications.associateBy(
            keySelector = { it.mobileRequestId },
            valueTransform = { NotificationCacheEntry(it) },
        )
    )
    updateNotificationsLiveData()
  }
}
