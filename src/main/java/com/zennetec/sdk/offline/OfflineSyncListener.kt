package com.zennetec.sdk.offline

/** Told when the offline cache has been cleared (its data, attachments and state are gone). */
interface OfflineSyncListener {
    fun onOfflineDataCleared()
}
