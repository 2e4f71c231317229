package com.zennetec.sdk.offline

/**
 * Sync state of an item waiting in the offline outbox; stored by name (OfflineConverters), so the
 * names must not change. An item leaves the outbox once it is synced.
 */
enum class SyncStatus {
    NOT_SYNCED,
    SYNC_ERROR
}
