/*
 * Creates a MessageSyncMonitor around a ChatService resolved from its provider on every get().
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageSyncMonitor_Factory implements Factory<MessageSyncMonitor> {
  private final Provider<ChatService> chatServiceProvider;

  public MessageSyncMonitor_Factory(Provider<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public MessageSyncMonitor get() {
    return newInstance(chatServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; the returned factory resolves ChatService only when get() is
   * called, not here.
   */
  public static MessageSyncMonitor_Factory create(Provider<ChatService> chatServiceProvider) {
    return new MessageSyncMonitor_Factory(chatServiceProvider);
  }

  public static MessageSyncMonitor newInstance(ChatService chatService) {
    return new MessageSyncMonitor(chatService);
  }
}
