/*
 * Supplies ChatAgentStateRepository objects through Dagger's Factory interface. create() hands out
 * one shared factory from a holder class, and every get() call constructs a new repository via
 * newInstance().
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;

public final class ChatAgentStateRepository_Factory implements Factory<ChatAgentStateRepository> {
  @Override
  public ChatAgentStateRepository get() {
    return newInstance();
  }

  public static ChatAgentStateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAgentStateRepository newInstance() {
    return new ChatAgentStateRepository();
  }

  private static final class InstanceHolder {
    static final ChatAgentStateRepository_Factory INSTANCE = new ChatAgentStateRepository_Factory();
  }
}
