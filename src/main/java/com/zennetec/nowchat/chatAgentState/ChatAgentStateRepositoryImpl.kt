/*
 * Holds the latest chat agent state in a subject that replays it to new subscribers. emit pushes
 * states to it, and resetStateSubject completes it and swaps in a fresh, empty subject.
 */
package com.zennetec.nowchat.chatAgentState

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class ChatAgentStateRepositoryImpl : ChatAgentStateRepository {
    private var _chatAgentStateSubject = BehaviorSubject.create<ChatAgentState>()
    override fun getChatAgentStateObservable(): Observable<ChatAgentState> = _chatAgentStateSubject

    override fun emit(state: ChatAgentState) {
        _chatAgentStateSubject.onNext(state)
    }

    override fun resetStateSubject() {
        _chatAgentStateSubject.onComplete()
        // Observers obtained earlier get completion and never see later states, so callers must
        // fetch the observable again after a reset.
        _chatAgentStateSubject = BehaviorSubject.create()
    }
}
