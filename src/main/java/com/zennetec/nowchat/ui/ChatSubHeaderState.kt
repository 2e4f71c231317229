/*
 * Pairs a NetworkState with a ChatAgentState in one immutable value with structural equality.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.chatAgentState.ChatAgentState

internal data class ChatSubHeaderState(val networkState: NetworkState,
                                       val chatAgentState: ChatAgentState)
