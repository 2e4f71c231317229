/*
 * Exposes the SetTopActionHandler under the IncomingMessageHandler type. get resolves the concrete
 * handler, routes it through the ChatServiceModule object, and guards against null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Provider of the concrete handler. It is used only inside get.
   */
  private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

  public ChatServiceModule_ProvideSetTopActionHandlerFactory(Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    this.setTopActionHandlerProvider = setTopActionHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The handler is fetched anew on every call, so whether it is shared depends on the injected
    // provider.
    return provideSetTopActionHandler(setTopActionHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideSetTopActionHandlerFactory create(Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    return new ChatServiceModule_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
  }

  public static IncomingMessageHandler provideSetTopActionHandler(SetTopActionHandler setTopActionHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSetTopActionHandler(setTopActionHandler));
  }
}
