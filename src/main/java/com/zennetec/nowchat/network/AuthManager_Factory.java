/*
 * Builds an AuthManager for dependency injection from an AuthTokenRepo and an
 * UnreadMessageCountPoller. create() only wraps the two providers in a factory. get() resolves
 * both at that moment and passes them to newInstance, which calls the constructor.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  public AuthManager_Factory(Provider<AuthTokenRepo> authTokenRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
  }

  @Override
  public AuthManager get() {
    // Both dependencies are resolved once here and handed to the new AuthManager. If either
    // provider hands out new objects, each get() yields an AuthManager with its own pair.
    return newInstance(authTokenRepoProvider.get(), unreadMessageCountPollerProvider.get());
  }

  public static AuthManager_Factory create(Provider<AuthTokenRepo> authTokenRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    return new AuthManager_Factory(authTokenRepoProvider, unreadMessageCountPollerProvider);
  }

  public static AuthManager newInstance(AuthTokenRepo authTokenRepo, UnreadMessageCountPoller unreadMessageCountPoller) {
    return new AuthManager(authTokenRepo, unreadMessageCountPoller);
  }
}
