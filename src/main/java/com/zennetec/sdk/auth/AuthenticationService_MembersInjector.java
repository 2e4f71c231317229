package com.zennetec.sdk.auth;

import push.TokenStore;

public final class AuthenticationService_MembersInjector implements dagger.MembersInjector<AuthenticationService> {
  public static void injectSessionId(AuthenticationService instance, String sessionId) {
    // Writes the field directly, so the field must stay visible in the package.
    instance.sessionId = sessionId;
  }

  /**
   * Same direct field write as for sessionId.
   */
  public static void injectTokenStore(AuthenticationService instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
