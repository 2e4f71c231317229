/*
 * Supplies an OkHttpConfigurator by passing the NowChat instance from its provider to
 * ApplicationModule.INSTANCE.provideMamOkHttpClientBuilderSetter. get() reads the provider and
 * calls the module on each use and keeps no result. The static methods allow building the factory,
 * or calling the module, without an instance.
 */
package com.zennetec.nowchat.di;

import app.support.OkHttpConfigurator;
import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory implements Factory<OkHttpConfigurator> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public OkHttpConfigurator get() {
    return provideMamOkHttpClientBuilderSetter(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(nowChatProvider);
  }

  public static OkHttpConfigurator provideMamOkHttpClientBuilderSetter(NowChat nowChat) {
    // A null configurator is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMamOkHttpClientBuilderSetter(nowChat));
  }
}
