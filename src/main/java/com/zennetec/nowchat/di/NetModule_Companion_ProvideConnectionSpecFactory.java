/*
 * Dagger factory for the chat's List<ConnectionSpec> binding, which
 * NetModule.Companion.provideConnectionSpec builds; a null list throws a NullPointerException
 * through checkNotNullFromProvides.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import java.util.List;
import okhttp3.ConnectionSpec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_Companion_ProvideConnectionSpecFactory implements Factory<List<ConnectionSpec>> {
  private final Provider<NowChat> nowChatProvider;

  public NetModule_Companion_ProvideConnectionSpecFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public List<ConnectionSpec> get() {
    // The NowChat provider itself is passed on, not a resolved NowChat, so the module decides
    // whether and when to resolve it; building the spec list does not force NowChat first.
    return provideConnectionSpec(nowChatProvider);
  }

  public static NetModule_Companion_ProvideConnectionSpecFactory create(Provider<NowChat> nowChatProvider) {
    return new NetModule_Companion_ProvideConnectionSpecFactory(nowChatProvider);
  }

  public static List<ConnectionSpec> provideConnectionSpec(javax.inject.Provider<NowChat> nowChat) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.provideConnectionSpec(nowChat));
  }
}
