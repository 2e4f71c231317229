/*
 * Supplies a CookieStore by passing the NowChat instance from its provider to
 * ApplicationModule.INSTANCE.provideCookieDirector, which is declared to return CookieStore. get()
 * reads the provider on every call and caches nothing.
 */
package com.zennetec.nowchat.di;

import app.support.CookieStore;
import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideCookieDirectorFactory implements Factory<CookieStore> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideCookieDirectorFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public CookieStore get() {
    return provideCookieDirector(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideCookieDirectorFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideCookieDirectorFactory(nowChatProvider);
  }

  public static CookieStore provideCookieDirector(NowChat nowChat) {
    // A null store is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCookieDirector(nowChat));
  }
}
