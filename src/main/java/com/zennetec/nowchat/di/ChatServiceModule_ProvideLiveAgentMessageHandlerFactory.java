/*
 * Publishes the LiveAgentMessageHandler under the common IncomingMessageHandler type. get resolves
 * the concrete handler, routes it through the ChatServiceModule object, and guards against a null
 * result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Provider of the concrete live-agent handler. It is queried only when get runs.
   */
  private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

  public ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The handler is resolved per call, so each request for an IncomingMessageHandler from this
    // factory triggers a fresh provider lookup.
    return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideLiveAgentMessageHandlerFactory create(Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    return new ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideLiveAgentMessageHandler(LiveAgentMessageHandler liveAgentMessageHandler) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideLiveAgentMessageHandler(liveAgentMessageHandler));
  }
}
