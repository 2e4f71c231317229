package com.zennetec.sdk.utils

import javax.inject.Inject

/**
 * Gives the wall clock time in epoch milliseconds; injected so tests can supply a fixed time.
 */
open class CurrentTimeMillisProvider @Inject constructor() {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
