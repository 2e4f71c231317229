package com.zennetec.sdk.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Shared coroutine helpers of the SDK.
 */
object CoroutineUtils {

    /** Logs a failure of a coroutine of the scope instead of letting it reach the thread. */
    @JvmStatic
    fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
}
