/*
 * Supplies a String from ApplicationModule.INSTANCE.provideNassChannelType, using the NowChat
 * instance its provider returns when get() runs, and nothing is cached.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNassChannelTypeFactory implements Factory<String> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassChannelTypeFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return provideNassChannelType(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassChannelTypeFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassChannelTypeFactory(nowChatProvider);
  }

  public static String provideNassChannelType(NowChat nowChat) {
    // No Preconditions check wraps this call, so a null from the module is passed through to
    // whoever asked for the String.
    return ApplicationModule.INSTANCE.provideNassChannelType(nowChat);
  }
}
