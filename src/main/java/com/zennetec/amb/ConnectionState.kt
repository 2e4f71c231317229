/*
 * Connection states; Connecting records whether to force a new session.
 */
package com.zennetec.amb

sealed class ConnectionState {
    data object Connected: ConnectionState()
    data object NotConnected: ConnectionState()
    data class Connecting(val forceStartNewSession: Boolean): ConnectionState()
}
