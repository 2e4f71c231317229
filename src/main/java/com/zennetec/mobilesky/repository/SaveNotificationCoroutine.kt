package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveNotificationCoroutine(pushNotification: PushNotification, repository: PushNotificationsRepository) {
  val pushNotificationWrapper = PushNotificationWrapper(pushNotification)

  if (repository.isPushEnabled) {
    val existingNotification = repository.notificationsById[pushNotification.mobileRequestId]
    val existingWrapper = existingNotification?.pushNotificationWrapper

    // Increment count unless the notification is already cached as unread
    if (existingNotification == null || existingWrapper == null || existingWrapper.isRead) {
      repository.unreadCountLiveData.postValue((repository.unreadCountLiveData.value ?: 0) + 1)
    }
  }

  repository.replaceNotifications(listOf(pushNotificationWrapper))
  repository.saveNotification(pushNotificationWrapper)
}
