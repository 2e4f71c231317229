/*
 * Supplies a Boolean from ApplicationModule.INSTANCE.provideNassLlmMode, using the NowChat
 * instance its provider returns. It depends on NowChat, unlike the LlmMode factory, which takes a
 * ChatService.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNassLlmModeFactory implements Factory<Boolean> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassLlmModeFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public Boolean get() {
    return provideNassLlmMode(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassLlmModeFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassLlmModeFactory(nowChatProvider);
  }

  public static Boolean provideNassLlmMode(NowChat nowChat) {
    // checkNotNullFromProvides throws NullPointerException on null, so the Boolean can be unboxed
    // without a null test.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNassLlmMode(nowChat));
  }
}
