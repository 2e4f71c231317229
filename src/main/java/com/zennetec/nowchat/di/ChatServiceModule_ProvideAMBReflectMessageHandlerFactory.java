/*
 * Builds an IncomingMessageHandler from an AMBAckHandler by calling
 * ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler. The binding is typed as the
 * IncomingMessageHandler interface, so injection sites see only that type, whichever concrete
 * handler the module returns.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.AMBAckHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<AMBAckHandler> ackHandlerProvider;

  public ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(Provider<AMBAckHandler> ackHandlerProvider) {
    this.ackHandlerProvider = ackHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The AMBAckHandler is requested on each call, and a null handler from the module makes
    // checkNotNullFromProvides throw.
    return provideAMBReflectMessageHandler(ackHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideAMBReflectMessageHandlerFactory create(Provider<AMBAckHandler> ackHandlerProvider) {
    return new ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
  }

  public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler(ackHandler));
  }
}
