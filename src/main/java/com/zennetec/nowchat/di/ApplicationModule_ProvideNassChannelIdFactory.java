/*
 * Supplies a String by passing the NowChat instance from its provider to
 * ApplicationModule.INSTANCE.provideNassChannelId, and get() repeats both steps on each call.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNassChannelIdFactory implements Factory<String> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassChannelIdFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return provideNassChannelId(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassChannelIdFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassChannelIdFactory(nowChatProvider);
  }

  public static String provideNassChannelId(NowChat nowChat) {
    // The module result is returned as is, with no null check, so a null String can reach the
    // caller.
    return ApplicationModule.INSTANCE.provideNassChannelId(nowChat);
  }
}
