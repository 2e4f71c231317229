/*
 * Chat agent state: either the data-free virtual agent or a live agent with optional avatar
 * details.
 */
package com.zennetec.nowchat.chatStates

sealed interface ChatAgentState : ChatSessionStateItem {
    data object VirtualAgentState : ChatAgentState
    data class LiveAgentState(
        val avatarPath: String?,
        val avatarName: String?,
        val subtext: String?
    ) : ChatAgentState
}
