/*
 * Builds UnreadMessageCountRepo for Dagger. get() wraps the PlatformService and AuthManager
 * providers in DoubleCheck.lazy, resolves NowChat at once and forwards the nass flag as a
 * provider; newInstance() then passes all four to the repo's constructor. As a result, the service
 * and auth manager are not requested until the repo first asks for them.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.PlatformService;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnreadMessageCountRepo_Factory implements Factory<UnreadMessageCountRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<Boolean> nassEnabledProvider;

  @Override
  public UnreadMessageCountRepo get() {
    // Each Lazy calls its provider at most once and then returns the cached value. New Lazy
    // wrappers are made on every get(), so this caching belongs to a single repo instance and is
    // not shared between repos.
    return newInstance(DoubleCheck.lazy(platformServiceProvider), DoubleCheck.lazy(authManagerProvider), nowChatProvider.get(), nassEnabledProvider);
  }

  public UnreadMessageCountRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<AuthManager> authManagerProvider, Provider<NowChat> nowChatProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.nowChatProvider = nowChatProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  public static UnreadMessageCountRepo_Factory create(
      Provider<PlatformService> platformServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NowChat> nowChatProvider, Provider<Boolean> nassEnabledProvider) {
    return new UnreadMessageCountRepo_Factory(platformServiceProvider, authManagerProvider, nowChatProvider, nassEnabledProvider);
  }

  public static UnreadMessageCountRepo newInstance(Lazy<PlatformService> platformService,
      Lazy<AuthManager> authManager, NowChat nowChat,
      javax.inject.Provider<Boolean> nassEnabled) {
    return new UnreadMessageCountRepo(platformService, authManager, nowChat, nassEnabled);
  }
}
