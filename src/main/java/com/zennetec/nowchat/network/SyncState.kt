/*
 * Lists four named states, with no data or behaviour of their own.
 */
package com.zennetec.nowchat.network

enum class SyncState {
    NOT_COMPLETE,
    FETCHING,
    COMPLETED,
    ERROR,
}
