/*
 * Supplies the ChatAgentStateRepository by calling the ChatServiceModule.INSTANCE singleton and
 * rejecting null; the factory is stateless, so create() always returns the one holder instance.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideChatAgentStateRepositoryFactory implements Factory<ChatAgentStateRepository> {
  @Override
  public ChatAgentStateRepository get() {
    return provideChatAgentStateRepository();
  }

  public static ChatServiceModule_ProvideChatAgentStateRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAgentStateRepository provideChatAgentStateRepository() {
    // Each call goes back to the module method, so whether callers share one repository depends on
    // that method and its scope, not on this factory.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideChatAgentStateRepository());
  }

  private static final class InstanceHolder {
    private static final ChatServiceModule_ProvideChatAgentStateRepositoryFactory INSTANCE = new ChatServiceModule_ProvideChatAgentStateRepositoryFactory();
  }
}
