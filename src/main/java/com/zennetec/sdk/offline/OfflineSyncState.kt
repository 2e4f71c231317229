package com.zennetec.sdk.offline

/**
 * Overall state of offline syncing as published by the sync status store.
 */
sealed interface OfflineSyncState {

    sealed interface Failed : OfflineSyncState {
        data class GeneralFailure(val throwable: Throwable) : Failed
        data class IncrementalCacheFetchFailed(val throwable: Throwable) : Failed
    }

    sealed interface Running : OfflineSyncState {
        /**
         * Carries whether the user started the sync, so observers can tell manual runs from
         * background ones.
         */
        data class Processing(val isSyncUserInitiated: Boolean) : Running
        data class AwaitingCacheGeneration(val isSyncUserInitiated: Boolean) : Running
    }

    /**
     * No background or user triggered syncing is currently running
     */
    object Stopped : OfflineSyncState

    /**
     * Pending OfflineOperation syncing is idle
     */
    object Idle : OfflineSyncState
}
