/*
 * Makes the UnknownRichControlHandler available under the IncomingMessageHandler type. get
 * resolves the concrete handler, routes it through the ChatServiceModule object, and guards the
 * result against null before returning it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The concrete handler's provider. It is never read in the constructor, only when get is called.
   */
  private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

  public ChatServiceModule_ProvideUnknownRichControlHandlerFactory(Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Every call performs a new provider lookup. Whether the same handler instance comes back is
    // up to that provider.
    return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideUnknownRichControlHandlerFactory create(Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    return new ChatServiceModule_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
  }

  public static IncomingMessageHandler provideUnknownRichControlHandler(UnknownRichControlHandler unknownRichControlHandler) {
    // A null from the module method is not handed out. checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideUnknownRichControlHandler(unknownRichControlHandler));
  }
}
