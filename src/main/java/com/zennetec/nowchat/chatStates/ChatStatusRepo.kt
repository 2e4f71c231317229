package com.zennetec.nowchat.chatStates

import kotlinx.coroutines.flow.StateFlow

/**
 * [ChatStatusRepo] defines an interface for objects that manage state. Each state value must be associated with an
 * instance of a [ChatSessionStateItem].
 */
interface ChatStatusRepo<T : ChatSessionStateItem> {
    /**
     * Reads the latest value without collecting the flow.
     */
    val currentValue: T
        get() = observeState.value

    val observeState: StateFlow<T>

    fun resetState()

    fun updateState(state: T)
}
