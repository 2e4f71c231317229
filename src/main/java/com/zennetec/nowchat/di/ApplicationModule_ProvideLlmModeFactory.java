/*
 * Supplies a Boolean from ApplicationModule.INSTANCE.provideLlmMode, computed from a ChatService
 * fetched from the injected provider at each get(). The factory stores only that provider, so
 * repeated calls repeat the module call.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.ChatService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideLlmModeFactory implements Factory<Boolean> {
  private final Provider<ChatService> chatServiceProvider;

  public ApplicationModule_ProvideLlmModeFactory(Provider<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public Boolean get() {
    return provideLlmMode(chatServiceProvider.get());
  }

  public static ApplicationModule_ProvideLlmModeFactory create(Provider<ChatService> chatServiceProvider) {
    return new ApplicationModule_ProvideLlmModeFactory(chatServiceProvider);
  }

  public static Boolean provideLlmMode(ChatService chatService) {
    // checkNotNullFromProvides throws NullPointerException on null, so callers may unbox the
    // result.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideLlmMode(chatService));
  }
}
