/*
 * Dagger Factory for ChatInputUiStateRepo. Each get() builds a fresh repository with the
 * no-argument constructor, while create() returns a single factory that the holder class
 * initialises on first use.
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;

public final class ChatInputUiStateRepo_Factory implements Factory<ChatInputUiStateRepo> {
  @Override
  public ChatInputUiStateRepo get() {
    return newInstance();
  }

  public static ChatInputUiStateRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatInputUiStateRepo newInstance() {
    return new ChatInputUiStateRepo();
  }

  private static final class InstanceHolder {
    static final ChatInputUiStateRepo_Factory INSTANCE = new ChatInputUiStateRepo_Factory();
  }
}
