/*
 * Exposes an AuxiliaryMessageHandler as an IncomingMessageHandler. It fetches the concrete handler
 * from its provider, passes it through the ChatServiceModule object's provider method, and rejects
 * a null result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The source of the concrete handler. It is read only inside get, never in the constructor.
   */
  private final Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

  public ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory(Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    this.auxiliaryMessageHandlerProvider = auxiliaryMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // A new lookup happens on every call. Whether the same handler comes back each time depends on
    // the injected provider.
    return provideAuxiliaryMessageHandler(auxiliaryMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory create(Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    return new ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory(auxiliaryMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideAuxiliaryMessageHandler(AuxiliaryMessageHandler auxiliaryMessageHandler) {
    // A null returned by the module ends here in a NullPointerException rather than being handed
    // to the consumer.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideAuxiliaryMessageHandler(auxiliaryMessageHandler));
  }
}
