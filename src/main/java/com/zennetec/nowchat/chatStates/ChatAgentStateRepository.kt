/*
 * Holds the chat agent state in a StateFlow seeded with the virtual agent; updates replace it,
 * reset restores the virtual agent, and getStateObservable exposes the same flow to RxJava.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.NowChatScope
import kotlinx.coroutines.rx3.asObservable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.rxjava3.core.Observable

@NowChatScope
class ChatAgentStateRepository @Inject constructor() : ChatStatusRepo<ChatAgentState> {
    private val _chatAgentState = MutableStateFlow<ChatAgentState>(ChatAgentState.VirtualAgentState)
    override val observeState = _chatAgentState

    override fun updateState(state: ChatAgentState) {
        // StateFlow conflates equal values, so assigning an equal state causes no new emission.
        _chatAgentState.value = state
    }

    // Exposes the agent state flow as an Rx stream
    fun getStateObservable(): Observable<ChatAgentState> = _chatAgentState.asObservable()

    override fun resetState() {
        _chatAgentState.value = ChatAgentState.VirtualAgentState
    }
}
