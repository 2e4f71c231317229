/*
 * Keeps the latest ChatInputUiState in a StateFlow seeded with the all-default state; each update
 * is logged before being published, and reset restores the defaults.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@NowChatScope
class ChatInputUiStateRepo @Inject constructor() : ChatStatusRepo<ChatInputUiState> {
    private val _state = MutableStateFlow(ChatInputUiState())
    override val observeState = _state

    override fun updateState(state: ChatInputUiState) {
        NowChatLog.d("Chat Input UI state: $state")
        _state.value = state
    }

    override fun resetState() {
        _state.value = ChatInputUiState()
    }
}
