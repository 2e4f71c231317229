package com.zennetec.sdk.offline.error

/**
 * Errors raised by offline cache operations; the download timeout carries its own message.
 */
sealed class OfflineCacheError : Exception() {

    /**
     * Represents an error that occurs when an offline cache download times out.
     */
    data class OfflineCacheDownloadTimedOut(
        override val message: String?,
    ) : OfflineCacheError()

}
