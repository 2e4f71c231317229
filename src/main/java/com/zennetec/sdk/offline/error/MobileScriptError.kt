package com.zennetec.sdk.offline.error

/**
 * Sealed class representing errors related to mobile scripts.
 */
sealed class MobileScriptError : Exception() {
    /**
     * Error indicating failure to synchronize offline cache.
     */
    object SyncOfflineCacheFailure : MobileScriptError()
}
