/*
 * Runs the optional completion callback; a null callback does nothing.
 */
package com.zennetec.mobilesky.repository

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPushNotificationsCompleteCoroutine(onCompleteCallback: (() -> Unit)?) =
  onCompleteCallback?.invoke()
