/*
 * Contract for recording a duration for a path, optionally tied to a transaction id.
 */
package com.zennetec.sdk

interface TimingTracker {
    fun recordDuration(path: String, duration: Long)
    fun recordTransactionDuration(path: String, transactionId: String, duration: Long)
}
