/*
 * Supplies the SystemErrorHandler as an IncomingMessageHandler. The concrete handler is resolved,
 * passed through the ChatServiceModule object, and null-checked.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Provider of the concrete error handler. It is queried only in get.
   */
  private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

  public ChatServiceModule_ProvideSystemErrorHandlerFactory(Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    this.systemErrorHandlerProvider = systemErrorHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The provider is consulted on each call, so instance reuse is decided there.
    return provideSystemErrorHandler(systemErrorHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideSystemErrorHandlerFactory create(Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    return new ChatServiceModule_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
  }

  public static IncomingMessageHandler provideSystemErrorHandler(SystemErrorHandler systemErrorHandler) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSystemErrorHandler(systemErrorHandler));
  }
}
