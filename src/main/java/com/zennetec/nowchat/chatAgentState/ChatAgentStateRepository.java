package com.zennetec.nowchat.chatAgentState;

import bu.r;

/**
 * Holds and publishes the chat agent state stream.
 */
public interface ChatAgentStateRepository {
  r<ChatAgentState> getChatAgentStateObservable();

  void emit(ChatAgentState stateEvent);

  /**
   * Resets the subject behind the observable returned above.
   */
  void resetStateSubject();
}
