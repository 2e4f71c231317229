/*
 * Measures milliseconds since the last markStart using the injected clock; without a markStart,
 * startTime stays 0 and the raw clock value is returned.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import javax.inject.Inject

class ElapsedTimer @Inject constructor(
    private val currentTimeMillisProvider: CurrentTimeMillisProvider
) {
    private var startTime = 0L

    fun markStart() {
        startTime = currentTimeMillisProvider.currentTimeMillis()
    }

    fun elapsedMillis(): Long = currentTimeMillisProvider.currentTimeMillis() - startTime
}
