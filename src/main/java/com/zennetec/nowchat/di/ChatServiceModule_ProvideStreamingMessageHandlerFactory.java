/*
 * Publishes the StreamingMessageHandler as an IncomingMessageHandler. It takes the concrete
 * handler from its provider, passes it through the ChatServiceModule object, and rejects a null
 * result before returning it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideStreamingMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Source of the concrete streaming handler. It is consulted only when get runs.
   */
  private final Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

  public ChatServiceModule_ProvideStreamingMessageHandlerFactory(Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    this.streamingMessageHandlerProvider = streamingMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The lookup is made per call, not at construction, so creating the factory has no side
    // effects on the handler.
    return provideStreamingMessageHandler(streamingMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideStreamingMessageHandlerFactory create(Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    return new ChatServiceModule_ProvideStreamingMessageHandlerFactory(streamingMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideStreamingMessageHandler(StreamingMessageHandler streamingMessageHandler) {
    // A null from the module is not passed on. It raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideStreamingMessageHandler(streamingMessageHandler));
  }
}
