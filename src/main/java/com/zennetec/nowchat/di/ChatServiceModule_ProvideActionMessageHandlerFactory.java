/*
 * Supplies the chat's action message handler under the shared IncomingMessageHandler type. get
 * takes an ActionMessageHandler from the injected provider and hands it to the ChatServiceModule
 * object, then checks the result for null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideActionMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  public ChatServiceModule_ProvideActionMessageHandlerFactory(Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The handler is looked up on each call rather than when the factory is built, so the provider
    // decides whether instances are reused.
    return provideActionMessageHandler(actionMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideActionMessageHandlerFactory create(Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    return new ChatServiceModule_ProvideActionMessageHandlerFactory(actionMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideActionMessageHandler(ActionMessageHandler actionMessageHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideActionMessageHandler(actionMessageHandler));
  }
}
