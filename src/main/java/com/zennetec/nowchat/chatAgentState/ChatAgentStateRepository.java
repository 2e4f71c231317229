/*
 * Contract for publishing chat agent state events and observing them as an Rx stream.
 */
package com.zennetec.nowchat.chatAgentState;

import io.reactivex.Observable;

public interface ChatAgentStateRepository {
  Observable<ChatAgentState> getChatAgentStateObservable();

  void emit(ChatAgentState stateEvent);

  void resetStateSubject();
}
