/*
 * Sends a state change for a list of notification ids to the server, suspends until the reply
 * arrives, and lets the repository apply a successful result.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

internal suspend fun CoroutineScope.updateNotificationsStateCoroutine(
  restClient: RestClient,
  updateNotificationState: String,
  notificationIds: List<String>,
  repository: PushNotificationsRepository,
): NotificationOperationResult? {
  // The platform string is fixed, while the app name and supported types come from the repository.
  // An errored Single makes await throw to the caller.
  val result = restClient.updateNotificationsState(
      "Google",
      repository.pushAppName,
      updateNotificationState,
      UpdateNotificationStateBody(notificationIds, repository.getSupportedNotificationTypes()),
  ).await().result
  // A reply without a result returns null and leaves the repository unchanged.
  val operationResult = result ?: return null
  repository.handleUpdateNotificationsStateResponse(notificationIds, updateNotificationState, operationResult)
  return operationResult
}
