/*
 * The result a handshake handler returns; Complete ends the exchange.
 */
package com.zennetec.nowchat.network.handshake

internal enum class HandshakeStatus {
    Complete,
    Incomplete
}
