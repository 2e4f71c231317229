/*
 * Runs the optional success callback; a null callback does nothing.
 */
package com.zennetec.mobilesky.repository

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPushNotificationsSuccessCoroutine(onSuccessCallback: (() -> Unit)?) =
  onSuccessCallback?.invoke()
