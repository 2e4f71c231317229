/*
 * Makes the RichControlHandler available as an IncomingMessageHandler. It resolves the concrete
 * handler, passes it through the ChatServiceModule object, and refuses a null result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The concrete rich control handler's provider. It is read only during get.
   */
  private final Provider<RichControlHandler> richControlHandlerProvider;

  public ChatServiceModule_ProvideRichControlMessageHandlerFactory(Provider<RichControlHandler> richControlHandlerProvider) {
    this.richControlHandlerProvider = richControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // A lookup happens on every call, so instance reuse is governed by the injected provider, not
    // by this factory.
    return provideRichControlMessageHandler(richControlHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideRichControlMessageHandlerFactory create(Provider<RichControlHandler> richControlHandlerProvider) {
    return new ChatServiceModule_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
  }

  public static IncomingMessageHandler provideRichControlMessageHandler(RichControlHandler richControlHandler) {
    // A null result from the module surfaces at once as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideRichControlMessageHandler(richControlHandler));
  }
}
