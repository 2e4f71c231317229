/*
 * Builds a NowChatCallback for injection by handing the NowChat obtained from the provider to
 * ApplicationModule.INSTANCE.provideNowChatCallback. The get method and the static method share
 * that one path.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNowChatCallbackFactory implements Factory<NowChatCallback> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNowChatCallbackFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatCallback get() {
    // Nothing is cached here, so each call fetches a NowChat from the provider and asks the module
    // again.
    return provideNowChatCallback(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNowChatCallbackFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNowChatCallbackFactory(nowChatProvider);
  }

  public static NowChatCallback provideNowChatCallback(NowChat nowChat) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing null on to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNowChatCallback(nowChat));
  }
}
