/*
 * Provides a String conversation id from ApplicationModule.INSTANCE.providesNassConversationId,
 * fed with the NowChat that the provider returns.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesNassConversationIdFactory implements Factory<String> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvidesNassConversationIdFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return providesNassConversationId(nowChatProvider.get());
  }

  public static ApplicationModule_ProvidesNassConversationIdFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvidesNassConversationIdFactory(nowChatProvider);
  }

  public static String providesNassConversationId(NowChat nowChat) {
    // No checkNotNullFromProvides wraps this call, so a null id from the module is returned to the
    // caller as null.
    return ApplicationModule.INSTANCE.providesNassConversationId(nowChat);
  }
}
