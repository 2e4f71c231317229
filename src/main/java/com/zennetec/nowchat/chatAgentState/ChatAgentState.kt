/*
 * Two chat agent states: one shared virtual agent, or a live agent with optional display details.
 */
package com.zennetec.nowchat.chatAgentState

sealed class ChatAgentState {
    object VirtualAgentState : ChatAgentState()

    data class LiveAgentState(
        val avatarPath: String?,
        val avatarName: String?,
        val subtext: String?,
    ) : ChatAgentState()
}
