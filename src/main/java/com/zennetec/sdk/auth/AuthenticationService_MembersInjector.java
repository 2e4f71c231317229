/*
 * Fills the sessionId and tokenStore fields of an existing AuthenticationService. injectMembers
 * resolves both providers and assigns the values through the two static setters, which callers can
 * also use on their own.
 */
package com.zennetec.sdk.auth;

import push.TokenStore;

public final class AuthenticationService_MembersInjector implements dagger.MembersInjector<AuthenticationService> {
  private final javax.inject.Provider<String> sessionIdProvider;
  private final javax.inject.Provider<TokenStore> tokenStoreProvider;

  public AuthenticationService_MembersInjector(javax.inject.Provider<String> sessionIdProvider, javax.inject.Provider<TokenStore> tokenStoreProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    // The session ID is set first, then the token store; each call takes fresh values from the
    // providers.
    injectSessionId(instance, sessionIdProvider.get());
    injectTokenStore(instance, tokenStoreProvider.get());
  }

  public static void injectSessionId(AuthenticationService instance, String sessionId) {
    instance.sessionId = sessionId;
  }

  public static void injectTokenStore(AuthenticationService instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
