/*
 * Groups the five scoped state repositories into one injected holder, giving callers a single
 * entry point to all session state.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject

@NowChatScope
class ChatSessionStateProvider @Inject constructor(
    val chatAgentState: ChatAgentStateRepository,
    val docQnAState: DocumentQnaStatusRepo,
    val webSearchState: WebSearchStatusRepo,
    val inputUiState: ChatInputUiStateRepo,
    val lanviToExecutionState: LanviToExecutionStatusRepo
)
