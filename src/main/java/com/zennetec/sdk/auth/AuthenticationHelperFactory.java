/*
 * Supplies CsrfTokenHelper instances: get() takes an AuthenticationManager from its provider and
 * passes it to the helper's constructor, building a new helper on each call.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationHelperFactory implements Factory<CsrfTokenHelper> {
  private final Provider<AuthenticationManager> authManagerProvider;

  public AuthenticationHelperFactory(Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static AuthenticationHelperFactory create(Provider<AuthenticationManager> authManagerProvider) {
    return new AuthenticationHelperFactory(authManagerProvider);
  }

  public static CsrfTokenHelper newInstance(AuthenticationManager authManager) {
    return new CsrfTokenHelper(authManager);
  }

  @Override
  public CsrfTokenHelper get() {
    // The manager comes from the provider on each call, so that provider decides whether helpers
    // share one manager.
    return newInstance(authManagerProvider.get());
  }
}
