/*
 * Passes the error to the optional error callback; null does nothing.
 */
package com.zennetec.mobilesky.repository

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPushNotificationsErrorCoroutine(onErrorCallback: ((Throwable) -> Unit)?, error: Exception) =
  onErrorCallback?.invoke(error)
